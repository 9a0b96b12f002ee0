package t0;

import androidx.emoji2.text.EmojiCompat;

/**
 * EmojiCompat's MetadataRepoLoaderCallback under its short name; j() is onFailed().
 */
public abstract class a_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    public final void j(Throwable throwable) {
        onFailed(throwable);
    }
}
