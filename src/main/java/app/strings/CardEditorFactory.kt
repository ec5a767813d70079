/*
 * Builds a CardEditor bound to a given AppCompatActivity.
 */
package app.strings

import androidx.appcompat.app.AppCompatActivity

interface CardEditorFactory {

    fun createEditor(activity: AppCompatActivity): CardEditor
}
