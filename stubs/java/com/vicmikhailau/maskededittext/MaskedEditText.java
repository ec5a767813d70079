// Stand-in for MaskedEditText (com.vicmikhailau.maskededittext), which no registry here serves.
// Written for this project from its callers; not the library's code.
package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that lays its text out by the mask given in the layout as {@code app:mask} (see
 * MaskedFormatter for the keys), as the user types or as text is set. The layout's resources must
 * declare the attribute: {@code <attr name="mask" format="string"/>}.
 */
public class MaskedEditText extends AppCompatEditText {

    private MaskedFormatter formatter;

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        String mask = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("mask".equals(attrs.getAttributeName(i))) {
                mask = attrs.getAttributeValue(i);
            }
        }
        if (mask == null || mask.isEmpty()) {
            return;
        }
        formatter = new MaskedFormatter(mask);
        addTextChangedListener(new MaskedWatcher(formatter, this));
        Editable current = getText();
        if (current != null && current.length() > 0) {
            setText(current.toString());
        }
    }
}
