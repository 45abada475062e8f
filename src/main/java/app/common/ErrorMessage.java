/*
 * Holds a title, a message and an action that says how the error is shown; after construction only
 * the action can change.
 */
package app.common;

import com.android.volley.VolleyError;

@Deprecated
public class ErrorMessage {

	private String		title;
	private String		message;
	private ErrorAction	action;
	
	public enum ErrorAction {
		TOAST,
		ALERT_DIALOG,
		NONE,
		ERROR_VIEW,
		EXIT,
		UPGRADE,
	}

	public ErrorMessage(String title, String message, ErrorAction action) {
		this.title = title;
		this.message = message;
		this.action = action;
	}
	
	public ErrorMessage(VolleyError error) {
		// A Volley error gives its message as both title and text, and the action defaults to a
		// toast.
		this.title = error.getMessage();
		this.message = error.getMessage();
		this.action = ErrorAction.TOAST;
	}

	/**
	 * @return the action
	 */
	public ErrorAction getAction() {
		return action;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param action the action to set
	 */
	public void setAction(ErrorAction action) {
		this.action = action;
	}
	
}
