package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The app's name for e.b_2 (androidx's ActivityResultContracts by kind; kind 0 is
 * RequestMultiplePermissions): every call goes to an e.b_2 of the same kind.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    public final e.b_2 contract;

    public ResultContract(int kind) {
        this.kind = kind;
        this.contract = new e.b_2(kind);
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
