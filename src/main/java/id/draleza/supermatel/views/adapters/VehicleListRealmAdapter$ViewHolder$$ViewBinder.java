/*
 * Looks up the five views of a vehicle row by id and stores them in a
 * VehicleListRealmAdapter.ViewHolder, returning an unbinder that later nulls those five fields.
 * Each lookup fails with the quoted field name if its id is absent from the row. unbind may be
 * called only once, since the unbinder forgets its target afterwards.
 */
package id.draleza.supermatel.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import id.draleza.supermatel.R;

public class VehicleListRealmAdapter$ViewHolder$$ViewBinder<T extends VehicleListRealmAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    VehicleListRealmViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found and then cast to the field's type, so a missing id or a wrong widget
    // class fails here at bind time.
    view = finder.findRequiredView(source, R.id.tvNopol, "field 'tvNopol'");
    target.tvNopol = finder.castView(view, R.id.tvNopol, "field 'tvNopol'");
    view = finder.findRequiredView(source, R.id.tvModel, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tvModel, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.tvLeasing, "field 'tvLeasing'");
    target.tvLeasing = finder.castView(view, R.id.tvLeasing, "field 'tvLeasing'");
    view = finder.findRequiredView(source, R.id.tvSisaHutang, "field 'tvSisaHutang'");
    target.tvSisaHutang = finder.castView(view, R.id.tvSisaHutang, "field 'tvSisaHutang'");
    // rel is the row container the adapter makes tappable.
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    return unbinder;
  }

  public VehicleListRealmViewHolderUnbinder<T> createUnbinder(T target) {
    return new VehicleListRealmViewHolderUnbinder<>(target);
  }

  public static class VehicleListRealmViewHolderUnbinder<T extends VehicleListRealmAdapter.ViewHolder> implements Unbinder {
    public T holder;

    public VehicleListRealmViewHolderUnbinder(T holder) {
      this.holder = holder;
    }

    @Override public final void unbind() {
      T target = holder;
      // Null means the bindings were already cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      holder = null;
    }

    /**
     * These must match the five fields set in bind one for one, or a view would stay referenced
     * after unbind.
     */
    public void clearFields(T target) {
      target.tvNopol = null;
      target.tvModel = null;
      target.tvLeasing = null;
      target.tvSisaHutang = null;
      target.rel = null;
    }
  }
}
