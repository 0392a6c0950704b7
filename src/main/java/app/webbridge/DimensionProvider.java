/*
 * Read-only width, height and padding integers, supplied through AppConfig.getDimensions.
 */
package app.webbridge;

public interface DimensionProvider {
    int getWidth();

    int getHeight();

    int getPadding();
}
