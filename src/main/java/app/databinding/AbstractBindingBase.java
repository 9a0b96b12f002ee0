/*
 * Abstract ViewDataBinding subclass whose constructor passes component, root view and local field
 * count straight through.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBindingBase extends ViewDataBinding {
  public AbstractBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
