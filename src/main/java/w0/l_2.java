package w0;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * EmojiCompatInitializer's loader callback under its short name: passes the loaded metadata (or
 * the failure) on to the callback EmojiCompat gave, then shuts the loading executor down.
 */
public final class l_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback a;
    public final ThreadPoolExecutor b;

    public l_2(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.a = callback;
        this.b = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            a.onLoaded(metadataRepo);
        } finally {
            b.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            a.onFailed(throwable);
        } finally {
            b.shutdown();
        }
    }
}
