/*
 * Wraps one of three androidx result contracts, chosen once by kind, and hands each call to it
 * unchanged. Kind 1 is RequestPermission, and any kind other than 0 or 1 gets
 * StartActivityForResult.
 */
package e;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * androidx's ActivityResultContracts under one short name; kind 0 is RequestMultiplePermissions
 * (input: the permission names, result: a Map of each name to whether it was granted).
 */
public final class b_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    /**
     * The raw type lets inputs and results of any of the three contracts pass through as Object.
     * An input of the wrong type fails inside the wrapped contract with a ClassCastException.
     */
    public final ActivityResultContract contract;

    public b_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 1:
                this.contract = new ActivityResultContracts.RequestPermission();
                break;
            default:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // A non-null result lets the launcher deliver it at once without starting an activity.
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
