/*
 * Declares no methods, so it only marks the types that implement it.
 */
package app.wheel.view;

public interface WheelMarker{
}
