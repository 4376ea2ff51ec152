/*
 * Lists the team members that SessionManager returns, and lets the user add or edit them in a
 * small form dialog. onCreate wires the adapter's two callbacks: selecting a member sends its
 * phone back and finishes, and the edit callback opens showMemberDialog with that member. The
 * dialog's save button calls saveMember, which writes through Realm and then calls loadMembers.
 * loadMembers refills the shared members list and redraws the adapter.
 */
package id.draleza.supermatel.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SessionManager;
import app.db.proxy.Realm;

import id.draleza.supermatel.R;
import id.draleza.supermatel.db.models.TeamMember;
import id.draleza.supermatel.views.adapters.TeamListRealmAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Team members stored in Realm. With the extra "selectable" a tap on a member returns its phone
 * number to the caller (result 98, extra "memberPhone"); otherwise members are added and edited.
 */
public class MemberActivity extends AppCompatActivity {

    /**
     * loadMembers clears and refills this same list object rather than replacing it, because this
     * is the list handed to the adapter in onCreate.
     */
    public List<TeamMember> members = new ArrayList<>();
    public TeamListRealmAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The flag is false when the caller passes no "selectable" extra.
        adapter = new TeamListRealmAdapter(this, members, getIntent().getBooleanExtra("selectable", false));
        adapter.setClickListener(new TeamListRealmAdapter.OnItemClickListener() {
            @Override
            public void onSelect(TeamMember member) {
                // MainActivity reads this for request 32 and sends the SMS to this number.
                Intent data = new Intent();
                data.putExtra("memberPhone", member.getTelepon());
                // setResult comes before finish so the extra goes back with the finishing
                // activity.
                setResult(98, data);
                finish();
            }
        });
        adapter.setEditListener(new TeamListRealmAdapter.OnEditClickListener() {
            @Override
            public void onEdit(TeamMember member) {
                showMemberDialog(member);
            }
        });

        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // Passing null makes showMemberDialog build an empty form that adds a member.
        findViewById(R.id.btnAddMember).setOnClickListener(v -> showMemberDialog(null));

        // Loaded last, once the adapter is attached to the RecyclerView, so the notify call
        // redraws a bound list.
        loadMembers();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back, so no result is set and a caller waiting for result
        // 98 gets the default cancelled result.
        onBackPressed();
        return true;
    }

    public final void loadMembers() {
        // Clearing before addAll keeps a reload after saving from showing the old rows twice.
        members.clear();
        members.addAll(SessionManager.getTeamMembers());
        adapter.notifyDataSetChanged();
    }

    /**
     * A null member opens an empty form that adds a new member; otherwise the form edits it.
     */
    public final void showMemberDialog(final TeamMember member) {
        final EditText etNama = new EditText(this);
        etNama.setHint("Nama");
        final EditText etTelepon = new EditText(this);
        etTelepon.setHint("Telepon");
        etTelepon.setInputType(InputType.TYPE_CLASS_PHONE);
        if (member != null) {
            etNama.setText(member.getNama());
            etTelepon.setText(member.getTelepon());
        }

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(etNama);
        form.addView(etTelepon);

        // The positive button passes saveMember the original member (null when adding) and the raw
        // text of both fields. Nothing is trimmed or checked, so blank fields are saved as empty
        // strings.
        new AlertDialog.Builder(this)
                .setTitle(member == null ? "Tambah Anggota" : "Ubah Anggota")
                .setView(form)
                .setPositiveButton("Simpan", (dialog, which) -> saveMember(member, etNama.getText().toString(), etTelepon.getText().toString()))
                .setNegativeButton("Batal", null)
                .show();
    }

    /**
     * A stored member is changed in place; a new one is inserted. Either way inside a transaction.
     */
    public final void saveMember(final TeamMember member, final String nama, final String telepon) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // An edit reuses the member object from the list, which is why its setters run inside
            // this write. Only a newly built member needs the insert below.
            TeamMember target = member == null ? new TeamMember() : member;
            target.setNama(nama);
            target.setTelepon(telepon);
            if (member == null) {
                r.insert(target);
            }
        });
        // Closed right after the write, and the list is then read again through loadMembers rather
        // than through this instance.
        realm.close();

        loadMembers();
    }
}
