/*
 * Binds the views of an ImportedDataListActivity layout onto the activity's public fields and
 * returns an unbinder that later sets them back to null. bind looks up each view by resource id
 * through the Finder, casts it to the field's type and assigns it; the Finder throws if a required
 * view is missing or has the wrong type. Only the import button also gets a click listener, and
 * that view is kept on the unbinder. The unbinder holds the target until unbind is called once,
 * which clears the activity's fields and the button's listener; a second unbind throws.
 */
package id.draleza.supermatel.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import id.draleza.supermatel.R;

/**
 * Generic over the activity type, so the same bindings apply to any subclass of
 * ImportedDataListActivity.
 */
public class ImportedDataListActivity$$ViewBinder<T extends ImportedDataListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the import button can be recorded on it while binding goes
    // on.
    ImportedDataListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.linTambahImport = finder.castView(finder.findRequiredView(source, R.id.linTambahImport, "field 'linTambahImport'"), R.id.linTambahImport, "field 'linTambahImport'");
    // The button view is kept in a local because it is used three times: to fill the field, to be
    // stored on the unbinder and to receive the click listener. The description names both uses,
    // so an error for a missing view mentions both.
    view = finder.findRequiredView(source, R.id.btnImport, "field 'btnImport' and method 'onImportClick'");
    target.btnImport = finder.castView(view, R.id.btnImport, "field 'btnImport'");
    // Stored so that clearViews can detach the listener from this same view without going through
    // the activity's field.
    unbinder.importButton = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so
    // rapid taps reach onImportClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // The listener holds the bound activity; clearViews removes it so the view no longer
          // refers to that activity.
          target.onImportClick();
        }
    });
    target.tvHapusAll = finder.castView(finder.findRequiredView(source, R.id.tvHapusAll, "field 'tvHapusAll'"), R.id.tvHapusAll, "field 'tvHapusAll'");
    target.tvHapusInput = finder.castView(finder.findRequiredView(source, R.id.tvHapusInput, "field 'tvHapusInput'"), R.id.tvHapusInput, "field 'tvHapusInput'");
    target.tvHapusImport = finder.castView(finder.findRequiredView(source, R.id.tvHapusImport, "field 'tvHapusImport'"), R.id.tvHapusImport, "field 'tvHapusImport'");
    target.relHapusAll = finder.castView(finder.findRequiredView(source, R.id.relHapusAll, "field 'relHapusAll'"), R.id.relHapusAll, "field 'relHapusAll'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.relNewDataForm = finder.castView(finder.findRequiredView(source, R.id.relNewDataForm, "field 'relNewDataForm'"), R.id.relNewDataForm, "field 'relNewDataForm'");
    target.tvHapusVehicle = finder.castView(finder.findRequiredView(source, R.id.tvHapusVehicle, "field 'tvHapusVehicle'"), R.id.tvHapusVehicle, "field 'tvHapusVehicle'");
    // The field relNoData is looked up under the id R.id.relNodata, whose spelling differs;
    // renaming either one must keep the pair matched.
    target.relNoData = finder.castView(finder.findRequiredView(source, R.id.relNodata, "field 'relNoData'"), R.id.relNodata, "field 'relNoData'");
    target.etNopol = finder.castView(finder.findRequiredView(source, R.id.etNopol, "field 'etNopol'"), R.id.etNopol, "field 'etNopol'");
    target.etModelKendaraan = finder.castView(finder.findRequiredView(source, R.id.etModelKendaraan, "field 'etModelKendaraan'"), R.id.etModelKendaraan, "field 'etModelKendaraan'");
    target.etWarna = finder.castView(finder.findRequiredView(source, R.id.etWarna, "field 'etWarna'"), R.id.etWarna, "field 'etWarna'");
    target.etTahun = finder.castView(finder.findRequiredView(source, R.id.etTahun, "field 'etTahun'"), R.id.etTahun, "field 'etTahun'");
    target.etLeasing = finder.castView(finder.findRequiredView(source, R.id.etLeasing, "field 'etLeasing'"), R.id.etLeasing, "field 'etLeasing'");
    target.etCabang = finder.castView(finder.findRequiredView(source, R.id.etCabang, "field 'etCabang'"), R.id.etCabang, "field 'etCabang'");
    target.tvTambahkan = finder.castView(finder.findRequiredView(source, R.id.tvTambahkan, "field 'tvTambahkan'"), R.id.tvTambahkan, "field 'tvTambahkan'");
    target.tvBatal = finder.castView(finder.findRequiredView(source, R.id.tvBatal, "field 'tvBatal'"), R.id.tvBatal, "field 'tvBatal'");
    target.etFilter = finder.castView(finder.findRequiredView(source, R.id.etFilter, "field 'etFilter'"), R.id.etFilter, "field 'etFilter'");
    target.etNoka = finder.castView(finder.findRequiredView(source, R.id.etNoka, "field 'etNoka'"), R.id.etNoka, "field 'etNoka'");
    target.etNosin = finder.castView(finder.findRequiredView(source, R.id.etNosin, "field 'etNosin'"), R.id.etNosin, "field 'etNosin'");
    target.etAtasNama = finder.castView(finder.findRequiredView(source, R.id.etAtasNama, "field 'etAtasNama'"), R.id.etAtasNama, "field 'etAtasNama'");
    target.tvImportDataCount = finder.castView(finder.findRequiredView(source, R.id.tvImportDataCount, "field 'tvImportDataCount'"), R.id.tvImportDataCount, "field 'tvImportDataCount'");
    target.etSaldo = finder.castView(finder.findRequiredView(source, R.id.etSaldo, "field 'etSaldo'"), R.id.etSaldo, "field 'etSaldo'");
    target.etNote = finder.castView(finder.findRequiredView(source, R.id.etNote, "field 'etNote'"), R.id.etNote, "field 'etNote'");
    target.imageButtonSearch = finder.castView(finder.findRequiredView(source, R.id.imageButtonSearch, "field 'imageButtonSearch'"), R.id.imageButtonSearch, "field 'imageButtonSearch'");
    target.relProgressHapus = finder.castView(finder.findRequiredView(source, R.id.relProgressHapus, "field 'relProgressHapus'"), R.id.relProgressHapus, "field 'relProgressHapus'");
    target.tvAturImport = finder.castView(finder.findRequiredView(source, R.id.tvAturImport, "field 'tvAturImport'"), R.id.tvAturImport, "field 'tvAturImport'");
    // If any findRequiredView call throws, bind exits without returning an unbinder, and the
    // fields assigned before the failure stay set.
    return unbinder;
  }

  /**
   * Overridable factory; bind always gets its unbinder through this method.
   */
  public ImportedDataListUnbinder<T> createUnbinder(T target) {
    return new ImportedDataListUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity and the one view that has a listener; a null target marks the
   * bindings as already cleared.
   */
  public static class ImportedDataListUnbinder<T extends ImportedDataListActivity> implements Unbinder {
    public T target;

    public View importButton;

    public ImportedDataListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because target is null after the first
      // call.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, since clearViews reaches them through its
      // argument.
      clearViews(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigns, in the same order, and detaches the import click
     * listener; a field added to bind must also be cleared here.
     */
    public void clearViews(T target) {
      target.linTambahImport = null;
      // The listener is removed through the stored view rather than target.btnImport, which is
      // nulled on the next line.
      this.importButton.setOnClickListener(null);
      target.btnImport = null;
      target.tvHapusAll = null;
      target.tvHapusInput = null;
      target.tvHapusImport = null;
      target.relHapusAll = null;
      target.recyclerview = null;
      target.relNewDataForm = null;
      target.tvHapusVehicle = null;
      target.relNoData = null;
      target.etNopol = null;
      target.etModelKendaraan = null;
      target.etWarna = null;
      target.etTahun = null;
      target.etLeasing = null;
      target.etCabang = null;
      target.tvTambahkan = null;
      target.tvBatal = null;
      target.etFilter = null;
      target.etNoka = null;
      target.etNosin = null;
      target.etAtasNama = null;
      target.tvImportDataCount = null;
      target.etSaldo = null;
      target.etNote = null;
      target.imageButtonSearch = null;
      target.relProgressHapus = null;
      target.tvAturImport = null;
    }
  }
}
