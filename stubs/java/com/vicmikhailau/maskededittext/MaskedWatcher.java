// Stand-in for MaskedEditText's MaskedWatcher (com.vicmikhailau.maskededittext), which no registry
// here serves. Written for this project from its callers (ValidateSendSmsFragment, EditProfileActivity and
// RegisterAddressActivity, which imported it as mask.PhoneMaskWatcher); not the library's code.
package com.vicmikhailau.maskededittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Rewrites an EditText's text by the formatter's mask after each change, with the cursor at its end.
 */
public class MaskedWatcher implements TextWatcher {

    private final MaskedFormatter formatter;
    private final EditText editText;
    private boolean editing;

    public MaskedWatcher(MaskedFormatter formatter, EditText editText) {
        this.formatter = formatter;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String masked = formatter.formatString(s.toString()).toString();
        if (masked.contentEquals(s)) {
            return;
        }
        editing = true;
        s.replace(0, s.length(), masked);
        editing = false;
        editText.setSelection(s.length());
    }
}
