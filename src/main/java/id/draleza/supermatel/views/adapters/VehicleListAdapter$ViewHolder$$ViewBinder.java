/*
 * Looks up the nine views of a vehicle row by id and stores them in a
 * VehicleListAdapter.ViewHolder, then returns an unbinder that later nulls the same nine fields.
 * Each lookup fails with the quoted field name if its id is absent, so the row layout must contain
 * all nine. unbind works once; after the first call the unbinder holds no target.
 */
package id.draleza.supermatel.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import id.draleza.supermatel.R;

public class VehicleListAdapter$ViewHolder$$ViewBinder<T extends VehicleListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    VehicleListViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view and then casts it to the field's declared type, so a view
    // with the right id but the wrong widget class fails here at bind time rather than when the
    // adapter uses it.
    view = finder.findRequiredView(source, R.id.tvNopol, "field 'tvNopol'");
    target.tvNopol = finder.castView(view, R.id.tvNopol, "field 'tvNopol'");
    view = finder.findRequiredView(source, R.id.tvModel, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tvModel, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.tvLeasing, "field 'tvLeasing'");
    target.tvLeasing = finder.castView(view, R.id.tvLeasing, "field 'tvLeasing'");
    view = finder.findRequiredView(source, R.id.tvSisaHutang, "field 'tvSisaHutang'");
    target.tvSisaHutang = finder.castView(view, R.id.tvSisaHutang, "field 'tvSisaHutang'");
    view = finder.findRequiredView(source, R.id.relNokaNosin, "field 'relNokaNosin'");
    target.relNokaNosin = finder.castView(view, R.id.relNokaNosin, "field 'relNokaNosin'");
    view = finder.findRequiredView(source, R.id.tvNokaNosinLabel, "field 'tvNokaNosinLabel'");
    target.tvNokaNosinLabel = finder.castView(view, R.id.tvNokaNosinLabel, "field 'tvNokaNosinLabel'");
    view = finder.findRequiredView(source, R.id.tvNokaNosin, "field 'tvNokaNosin'");
    target.tvNokaNosin = finder.castView(view, R.id.tvNokaNosin, "field 'tvNokaNosin'");
    view = finder.findRequiredView(source, R.id.tvMyData, "field 'tvMyData'");
    target.tvMyData = finder.castView(view, R.id.tvMyData, "field 'tvMyData'");
    // rel is the row container that VehicleListAdapter attaches its tap listener to.
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    return unbinder;
  }

  public VehicleListViewHolderUnbinder<T> createUnbinder(T target) {
    return new VehicleListViewHolderUnbinder<>(target);
  }

  public static class VehicleListViewHolderUnbinder<T extends VehicleListAdapter.ViewHolder> implements Unbinder {
    public T holder;

    public VehicleListViewHolderUnbinder(T holder) {
      this.holder = holder;
    }

    @Override public final void unbind() {
      T target = holder;
      // A null holder means the bindings were already cleared, so a repeated unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      holder = null;
    }

    /**
     * This must list exactly the nine fields bind set; a field bound but not cleared here would
     * keep its view after unbind.
     */
    public void clearFields(T target) {
      target.tvNopol = null;
      target.tvModel = null;
      target.tvLeasing = null;
      target.tvSisaHutang = null;
      target.relNokaNosin = null;
      target.tvNokaNosinLabel = null;
      target.tvNokaNosin = null;
      target.tvMyData = null;
      target.rel = null;
    }
  }
}
