package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/dialog_ad: the countdown text of the ad dialog.
 */
public class DialogAdBinding extends BaseBinding {
    public final TextView timer;

    public DialogAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        timer = root.findViewById(R.id.timer);
    }
}
