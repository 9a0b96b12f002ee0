/*
 * Four shared InsetsListener instances: the DEFAULT pair has a null formatter and returns only its
 * fallback flag from isLtrText, while LTR and RTL scan text through ExceptionFormatter.INSTANCE.
 */
package app.compat;

public abstract class TextDirections {
	public static final InsetsListener DEFAULT_LTR = new InsetsListener((ExceptionFormatter) null, false);
	
	public static final InsetsListener DEFAULT_RTL = new InsetsListener((ExceptionFormatter) null, true);
	
	public static final InsetsListener LTR;
	
	public static final InsetsListener RTL;
	
	static {
		ExceptionFormatter formatter = ExceptionFormatter.INSTANCE;
		LTR = new InsetsListener(formatter, false);
		RTL = new InsetsListener(formatter, true);
	}
}
