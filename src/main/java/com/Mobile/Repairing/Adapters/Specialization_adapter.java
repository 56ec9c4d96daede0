/*
 * Lists a user's specializations with their names and how long ago each was made. Each row's edit
 * button opens a dialog holding one text field prefilled with the current name. On Update, a
 * non-empty name is sent to Methods.updateSpecialization together with the item id and the
 * logged-in user id read from shared preferences. An empty name shows an inline error and a toast,
 * and nothing is sent. The adapter does not change its own list after an edit.
 */
package com.Mobile.Repairing.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.DataModels.SpecializationModel;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;

import java.util.List;

public class Specialization_adapter extends RecyclerView.Adapter<Specialization_adapter.ViewHolder> {

    Context context;
    /**
     * Rows to show, one per SpecializationModel, indexed by adapter position.
     */
    List<SpecializationModel> images;

    public Specialization_adapter(Context context, List<SpecializationModel> images) {
        this.context = context;
        this.images = images;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView special_name;
        TextView created_at;
        Button btn_edit_specialization;

        public ViewHolder(View view) {

            super(view);
            special_name = view.findViewById(R.id.special_name);
            btn_edit_specialization = view.findViewById(R.id.btn_edit_specialization);
            created_at = view.findViewById(R.id.created_at);
        }
    }

    @Override
    public Specialization_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's root params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialization, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Specialization_adapter.ViewHolder holder, final int position) {

        final SpecializationModel Model_List = images.get(position);

        holder.special_name.setText("" + Model_List.getName());
        // The stored date is shown as relative time using the same helper as other lists.
        holder.created_at.setText("" + Methods.get_time_ago_org(Model_List.getDate()));

        holder.btn_edit_specialization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so the fields always reflect the clicked
                // row's current model.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Edit Specialization");
                builder.setMessage("You can Edit your Specialization.");

                // A vertical container wraps the single field so it can be set as the dialog's
                // view.
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);

                final EditText input_title = new EditText(context);
                input_title.setHint("Specialization Name");
                // Prefilled with the current name, so tapping Update without edits resends the
                // same name.
                input_title .setText("" + Model_List.getName());
                layout.addView(input_title);

                builder.setView(layout);
                builder.setIcon(R.drawable.ic_edit);

                builder.setPositiveButton("Update" ,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                String title  = input_title.getText().toString();
                                // TextUtils.isEmpty catches only an empty string, so a name of
                                // spaces still passes and is sent.
                                if (TextUtils.isEmpty(title)) {
                                    // Both the field error and the toast use the same string
                                    // resource.
                                    input_title.setError(context.getResources().getString(R.string.general_edit_error));
                                    input_title.requestFocus();
                                    Methods.toast_msg(context, context.getResources().getString(R.string.general_edit_error));
                                    return;
                                }

                                // The user id comes from the user info stored in shared
                                // preferences, read by the user_id key.
                                String user_id = SharedPreff.get_user_info_from_json(context, Constants.user_id);
                                // The id and title are turned into strings by concatenation before
                                // the update call.
                                Methods.updateSpecialization(context, ""+ Model_List.getId(),""+title, user_id);

                            }
                        });

                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel closes the dialog without any update.
                                dialog.cancel();
                            }
                        });
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

}
