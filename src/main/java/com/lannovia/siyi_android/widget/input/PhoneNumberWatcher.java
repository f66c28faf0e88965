/*
 * Reformats an EditText's digits into groups of three, four and the rest, separated by spaces,
 * each time its text changes. The constructor installs a key listener that flags a delete key
 * press. afterTextChanged then skips one reformat, so the deletion stays as typed. The constructor
 * does not add the watcher itself; the caller must pass it to addTextChangedListener.
 */
package com.lannovia.siyi_android.widget.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 按 3-4-4 的格式在手机号中插入空格
 */
public class PhoneNumberWatcher implements TextWatcher {

    private EditText editText;
    /**
     * Set on a delete key press and cleared by the next afterTextChanged, so it suppresses exactly
     * one reformat.
     */
    private boolean skipNextChange;

    public PhoneNumberWatcher(EditText editText) {
        this.editText = editText;

        // setOnKeyListener replaces any key listener already set on the EditText.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        skipNextChange = true;
                    }
                }
                // Returning false lets the delete key still be handled normally.
                return false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (skipNextChange) {
            skipNextChange = false;
            return;
        }
        char space = ' ';
        String text = s.toString();
        // Spaces are stripped first so earlier formatting is rebuilt from scratch. For
        // "13812345678" the groups are "138", "1234" and "5678", giving "138 1234 5678".
        String digits = text.replace(" ", "");
        String firstGroup = "";
        String middleGroup = "";
        String lastGroup = "";
        if (digits.length() >= 3) {
            firstGroup = digits.substring(0, 3);
        } else if (digits.length() < 3) {
            firstGroup = digits.substring(0, digits.length());
        }
        if (digits.length() >= 7) {
            middleGroup = digits.substring(3, 7);
            lastGroup = digits.substring(7, digits.length());
        } else if (digits.length() > 3 && digits.length() < 7) {
            middleGroup = digits.substring(3, digits.length());
        }
        StringBuilder builder = new StringBuilder();
        // A space is added after a group only once that group is full, so "1381" becomes "138 1"
        // and "138" becomes "138 ".
        if (firstGroup.length() > 0) {
            builder.append(firstGroup);
            if (firstGroup.length() == 3)
                builder.append(space);
        }
        if (middleGroup.length() > 0) {
            builder.append(middleGroup);
            if (middleGroup.length() == 4)
                builder.append(space);
        }
        if (lastGroup.length() > 0) {
            builder.append(lastGroup);
        }
        // The watcher is removed during setText so its own change does not trigger
        // afterTextChanged again.
        editText.removeTextChangedListener(this);
        editText.setText(builder.toString());
        // The cursor moves to the end of the rebuilt text.
        editText.setSelection(editText.getText().toString().length());
        editText.addTextChangedListener(this);
    }
}
