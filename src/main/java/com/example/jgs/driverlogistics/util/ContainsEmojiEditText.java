/*
 * Installs, in the constructor, an input filter that removes surrogate and other-symbol characters
 * from each insertion, whether typed or pasted.
 */
package com.example.jgs.driverlogistics.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that refuses emoji: they are dropped from whatever is typed or pasted.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces the whole filter array, including any length limit set in the
        // layout.
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                SpannableStringBuilder kept = new SpannableStringBuilder();
                boolean dropped = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    // Each half of a surrogate pair is dropped, so every character outside the
                    // Basic Multilingual Plane is removed, not only emoji; OTHER_SYMBOL also
                    // removes signs such as ©.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        dropped = true;
                    } else {
                        kept.append(c);
                    }
                }
                // Returning null keeps the source exactly as given, spans included; the rebuilt
                // text, without spans, is used only when something was removed.
                return dropped ? kept : null;
            }
        }});
    }
}
