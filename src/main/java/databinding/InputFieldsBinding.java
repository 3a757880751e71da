/*
 * Finds the three text fields of the custom-idiom input layout once and exposes them so callers
 * can read what was typed; there are no variables, so nothing is rebound.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/input_fields: the word, meaning and usage fields of the custom-idiom dialog.
 */
public class InputFieldsBinding extends BaseBinding {
    public final EditText inputWord;
    public final EditText inputMeaning;
    public final EditText inputUsage;

    /**
     * Each field is looked up by id in the inflated layout; callers read the typed text straight
     * from these fields.
     */
    public InputFieldsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        inputWord = root.findViewById(R.id.input_word);
        inputMeaning = root.findViewById(R.id.input_meaning);
        inputUsage = root.findViewById(R.id.input_usage);
    }
}
