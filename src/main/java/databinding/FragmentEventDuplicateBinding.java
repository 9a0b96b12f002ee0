package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import event.EventDateViewModel;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of event_duplicate_fragment: the duplicate button, the date text and the button that
 * opens the date picker, and a title. mChecked, mLoading and mViewModel are plain public fields
 * that the Impl reads while binding.
 */
public abstract class FragmentEventDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final Button mButton;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final TextInputEditText dateText;

  @NonNull
  public final ImageButton dateButton;

  @NonNull
  public final TextView mTitle;

  public FragmentEventDuplicateBinding(View _root,
      Button button, ConstraintLayout container, TextInputEditText dateText,
      ImageButton dateButton, TextView title) {
    // Passes no binding component and zero observed fields, so no field change triggers a rebind.
    super(null, _root, 0);
    this.mButton = button;
    this.mContainer = container;
    this.dateText = dateText;
    this.dateButton = dateButton;
    this.mTitle = title;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setLoading(boolean loading);

  public boolean mChecked;

  public boolean mLoading;

  public EventDateViewModel mViewModel;
}
