// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.text.exception;

public class OutOfCharactersException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
