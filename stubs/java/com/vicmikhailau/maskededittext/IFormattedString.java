// Part of the stand-in for MaskedEditText (com.vicmikhailau.maskededittext; see MaskedFormatter), which
// no registry here serves. Written for this project from its callers; not the library's code.
package com.vicmikhailau.maskededittext;

/** Text laid out by a mask; as a CharSequence it is the masked text. */
public interface IFormattedString extends CharSequence {

    /** Only the characters the user gave, without the mask's own characters. */
    String getUnMaskedString();
}
