package androidx.emoji2.text;

/**
 * Reads the metadata loader an EmojiCompat.Config keeps in a package-private field (its getter
 * is protected), for the app's merged copy of EmojiCompatInitializer's background loader.
 */
public final class EmojiConfigAccess {
    private EmojiConfigAccess() {
    }

    public static EmojiCompat.MetadataRepoLoader metadataLoader(EmojiCompat.Config config) {
        return config.mMetadataLoader;
    }
}
