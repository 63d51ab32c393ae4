// Replacement of the J2ME-on-Android bridge: MIDP's Displayable, what Display shows.
package javax.microedition.lcdui;

public abstract class Displayable {
}
