/*
 * Shows the name of the item being reported as a title and gives access to the field where the
 * report is typed. setName stores the name and calls changed(), and bind() copies the name into
 * the title.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/report_dialog: the reported idiom and the user's report.
 */
public class ReportDialogBinding extends BaseBinding {
    public final TextView reportTitle;
    public final EditText reportInput;

    private String name;

    public ReportDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        reportTitle = root.findViewById(R.id.report_title);
        reportInput = root.findViewById(R.id.report_input);
    }

    /**
     * The reported idiom, shown as the title.
     */
    public void setName(String name) {
        this.name = name;
        changed();
    }

    public String getName() {
        return name;
    }

    @Override
    protected void bind() {
        // Only the title is bound. reportInput is never written here, so text the user has typed
        // stays as it is when the name changes.
        reportTitle.setText(name);
    }
}
