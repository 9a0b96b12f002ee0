package app.databinding;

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
 * Base for a panel with a button, input, close button and title. mChecked and mViewModel are plain
 * public fields that subclasses read while binding.
 */
public abstract class AbstractPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button mButton;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final TextInputEditText mInput;

  @NonNull
  public final ImageButton mCloseButton;

  @NonNull
  public final TextView mTitle;

  public AbstractPanelBinding(View _root,
      Button button, ConstraintLayout container, TextInputEditText input,
      ImageButton closeButton, TextView title) {
    // Passes no binding component and zero observed fields, so no field change triggers a rebind.
    super(null, _root, 0);
    this.mButton = button;
    this.mContainer = container;
    this.mInput = input;
    this.mCloseButton = closeButton;
    this.mTitle = title;
  }

  public abstract void setSelected(boolean selected);

  public boolean mChecked;

  public EventDateViewModel mViewModel;
}
