package config;

/**
 * Gives a text held by its implementer.
 */
public interface ConfigHolder {
    String getText();
}
