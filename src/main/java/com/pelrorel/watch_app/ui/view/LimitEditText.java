/*
 * Edit text whose input connection drops any committed text containing a character other than
 * ASCII letters and digits. The view wraps the connection built by the base class. The wrapper
 * compiles the pattern on the first commit and keeps it in the outer field.
 */
package com.pelrorel.watch_app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitEditText extends AppCompatEditText {
	
	private Pattern pattern;
	
	public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
	
	public LimitEditText(Context context, AttributeSet attrs) {

        super(context, attrs);

    }
	
	public LimitEditText(Context context) {
		
		super(context);

    }
	
	
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// The wrapper is created non-mutable, and every call except commitText goes straight to
		// the base connection.
		return new InnerInputConnecttion(super.onCreateInputConnection(outAttrs), false);
	}
	
	class InnerInputConnecttion extends InputConnectionWrapper
										implements InputConnection {

		public InnerInputConnecttion(InputConnection target, boolean mutable) {
			super(target, mutable);
		}

		@Override
		public boolean commitText(CharSequence text, int newCursorPosition) {
			if(pattern == null) {
				pattern = Pattern.compile("[^0-9A-Za-z]");
			}
			
			Matcher matcher = pattern.matcher(text.toString());
			// find() stops at the first disallowed character, so "ab-c" is rejected whole rather
			// than filtered; false reports that nothing was committed.
			if(matcher.find()) {
				return false;
			}
			return super.commitText(text, newCursorPosition);
		}

		@Override
		public boolean sendKeyEvent(KeyEvent event) {
			return super.sendKeyEvent(event);
		}

		@Override
		public boolean setSelection(int start, int end) {

			return super.setSelection(start, end);
		}
		
	}
	
}
