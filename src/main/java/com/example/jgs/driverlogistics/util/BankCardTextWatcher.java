/*
 * Reformats an EditText's content after each change: it strips spaces, puts one back after every
 * four characters, and writes the result only when it differs from what is shown.
 */
package com.example.jgs.driverlogistics.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of four digits.
 */
public class BankCardTextWatcher implements TextWatcher {
    private final EditText editText;

    /**
     * Private, so instances come only from bind, which attaches the watcher to the same field it
     * formats.
     */
    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: "12345678" becomes "1234 5678"; no space goes before the first character or
            // after the last group.
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Writing the text back fires afterTextChanged again; the equality check ends that second
        // call, because the text is then already grouped.
        if (!grouped.toString().equals(s.toString())) {
            editText.setText(grouped);
            // The cursor is moved to the end, so an edit in the middle of the number also jumps
            // there.
            editText.setSelection(grouped.length());
        }
    }
}
