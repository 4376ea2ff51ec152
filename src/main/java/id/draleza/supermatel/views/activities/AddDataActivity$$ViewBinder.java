/*
 * Fills the view fields of an add-data screen from its layout and wires one click handler, then
 * returns an unbinder that later nulls those fields and detaches that handler. bind finds each
 * view by id through the Finder, casts it to the field's type and assigns it to the target. The
 * import button is found once and used for both its field and its listener, and that view is also
 * kept on the unbinder so clearViews can reach it. Call bind once per target, and unbind at most
 * once after it.
 */
package id.draleza.supermatel.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import id.draleza.supermatel.R;

/**
 * Binds the annotated views of the add-data screen and wires the import button's click handler.
 */
public class AddDataActivity$$ViewBinder<T extends AddDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so the import button's view can be stored on it as
    // soon as it is found.
    AddDataUnbinder<T> unbinder = createUnbinder(target);
    // Scratch holder for a view that needs both a field and a listener; in this binder only
    // btnImport uses it.
    View view;
    // findRequiredView throws when the id is not found in source, and castView throws when the
    // view has another type; the description string names the field in either error, so a layout
    // mismatch fails here during bind.
    target.relNewDataForm = finder.castView(finder.findRequiredView(source, R.id.relNewDataForm, "field 'relNewDataForm'"), R.id.relNewDataForm, "field 'relNewDataForm'");
    target.relNoData = finder.castView(finder.findRequiredView(source, R.id.relNodata, "field 'relNoData'"), R.id.relNodata, "field 'relNoData'");
    target.etNopol = finder.castView(finder.findRequiredView(source, R.id.etNopol, "field 'etNopol'"), R.id.etNopol, "field 'etNopol'");
    target.etModelKendaraan = finder.castView(finder.findRequiredView(source, R.id.etModelKendaraan, "field 'etModelKendaraan'"), R.id.etModelKendaraan, "field 'etModelKendaraan'");
    target.etCabang = finder.castView(finder.findRequiredView(source, R.id.etCabang, "field 'etCabang'"), R.id.etCabang, "field 'etCabang'");
    target.etLeasing = finder.castView(finder.findRequiredView(source, R.id.etLeasing, "field 'etLeasing'"), R.id.etLeasing, "field 'etLeasing'");
    target.etTahun = finder.castView(finder.findRequiredView(source, R.id.etTahun, "field 'etTahun'"), R.id.etTahun, "field 'etTahun'");
    target.etWarna = finder.castView(finder.findRequiredView(source, R.id.etWarna, "field 'etWarna'"), R.id.etWarna, "field 'etWarna'");
    target.etNoka = finder.castView(finder.findRequiredView(source, R.id.etNoka, "field 'etNoka'"), R.id.etNoka, "field 'etNoka'");
    target.etNosin = finder.castView(finder.findRequiredView(source, R.id.etNosin, "field 'etNosin'"), R.id.etNosin, "field 'etNosin'");
    target.etAtasNama = finder.castView(finder.findRequiredView(source, R.id.etAtasNama, "field 'etAtasNama'"), R.id.etAtasNama, "field 'etAtasNama'");
    target.etNote = finder.castView(finder.findRequiredView(source, R.id.etNote, "field 'etNote'"), R.id.etNote, "field 'etNote'");
    target.etSaldo = finder.castView(finder.findRequiredView(source, R.id.etSaldo, "field 'etSaldo'"), R.id.etSaldo, "field 'etSaldo'");
    target.tvTambahkan = finder.castView(finder.findRequiredView(source, R.id.tvTambahkan, "field 'tvTambahkan'"), R.id.tvTambahkan, "field 'tvTambahkan'");
    target.tvBatal = finder.castView(finder.findRequiredView(source, R.id.tvBatal, "field 'tvBatal'"), R.id.tvBatal, "field 'tvBatal'");
    target.btnTambah = finder.castView(finder.findRequiredView(source, R.id.btnTambah, "field 'btnTambah'"), R.id.btnTambah, "field 'btnTambah'");
    // The description names both the field and onImportClick, so a missing view reports both users
    // of it.
    view = finder.findRequiredView(source, R.id.btnImport, "field 'btnImport' and method 'onImportClick'");
    target.btnImport = finder.castView(view, R.id.btnImport, "field 'btnImport'");
    // Stored so clearViews can remove the listener through this reference, separately from
    // target.btnImport.
    unbinder.onImportClickView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous one has been
    // handled, so a double tap runs onImportClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // target is the captured final parameter, so the listener keeps a reference to the
          // activity until clearViews removes it.
          target.onImportClick();
        }
    });
    target.imageButtonSearch = finder.castView(finder.findRequiredView(source, R.id.imageButtonSearch, "field 'imageButtonSearch'"), R.id.imageButtonSearch, "field 'imageButtonSearch'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.linTambahImport = finder.castView(finder.findRequiredView(source, R.id.linTambahImport, "field 'linTambahImport'"), R.id.linTambahImport, "field 'linTambahImport'");
    target.tvHapusAll = finder.castView(finder.findRequiredView(source, R.id.tvHapusAll, "field 'tvHapusAll'"), R.id.tvHapusAll, "field 'tvHapusAll'");
    target.tvHapusInput = finder.castView(finder.findRequiredView(source, R.id.tvHapusInput, "field 'tvHapusInput'"), R.id.tvHapusInput, "field 'tvHapusInput'");
    target.tvHapusImport = finder.castView(finder.findRequiredView(source, R.id.tvHapusImport, "field 'tvHapusImport'"), R.id.tvHapusImport, "field 'tvHapusImport'");
    target.relHapusAll = finder.castView(finder.findRequiredView(source, R.id.relHapusAll, "field 'relHapusAll'"), R.id.relHapusAll, "field 'relHapusAll'");
    target.relProgressHapus = finder.castView(finder.findRequiredView(source, R.id.relProgressHapus, "field 'relProgressHapus'"), R.id.relProgressHapus, "field 'relProgressHapus'");
    target.etFilter = finder.castView(finder.findRequiredView(source, R.id.etFilter, "field 'etFilter'"), R.id.etFilter, "field 'etFilter'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    // The unbinder holds the target and the import button view until unbind is called.
    return unbinder;
  }

  public AddDataUnbinder<T> createUnbinder(T target) {
    return new AddDataUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the one view that got a listener; a null target marks the bindings
   * as already cleared.
   */
  public static class AddDataUnbinder<T extends AddDataActivity> implements Unbinder {
    public T target;

    /**
     * Set by bind; it stays null on an unbinder made by createUnbinder without bind.
     */
    public View onImportClickView;

    public AddDataUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first call sets target to null below.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // Views are cleared while target is still set; only afterwards is the reference dropped.
      clearViews(target);
      this.target = null;
    }

    public void clearViews(T target) {
      target.relNewDataForm = null;
      target.relNoData = null;
      target.etNopol = null;
      target.etModelKendaraan = null;
      target.etCabang = null;
      target.etLeasing = null;
      target.etTahun = null;
      target.etWarna = null;
      target.etNoka = null;
      target.etNosin = null;
      target.etAtasNama = null;
      target.etNote = null;
      target.etSaldo = null;
      target.tvTambahkan = null;
      target.tvBatal = null;
      target.btnTambah = null;
      // Needs onImportClickView set by bind, which is why an unbinder from createUnbinder alone
      // cannot clear views; removing the listener also releases its reference to the activity.
      this.onImportClickView.setOnClickListener(null);
      target.btnImport = null;
      target.imageButtonSearch = null;
      target.toolbar = null;
      target.linTambahImport = null;
      target.tvHapusAll = null;
      target.tvHapusInput = null;
      target.tvHapusImport = null;
      target.relHapusAll = null;
      target.relProgressHapus = null;
      target.etFilter = null;
      target.recyclerview = null;
    }
  }
}
