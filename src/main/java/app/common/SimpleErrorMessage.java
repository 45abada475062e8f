/*
 * A concrete ErrorMessage that passes its three values to the parent.
 */
package app.common;

public class SimpleErrorMessage extends ErrorMessage {

	public SimpleErrorMessage(String title, String message, ErrorAction action) {
		super(title, message, action);
	}
}
