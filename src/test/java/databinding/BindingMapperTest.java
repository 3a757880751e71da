/*
 * Checks that DataBindingUtil returns the app's generated binding classes. The list item layout is
 * inflated into its binding, and the word, meaning and usage views then show a set Idiom. An
 * already inflated dialog view is bound afterwards and must come back as its dialog binding.
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pellelio.idiomsandphrases.R;

import model.Idiom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {
    @Test
    public void inflatesLayoutsIntoTheirBindingsThroughTheAppMapper() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        // The null parent with attach false gives an unattached root, and the binding's view
        // fields are read straight from it below.
        ListItemEntityBinding item = DataBindingUtil.inflate(inflater, R.layout.list_item_entity, null, false);
        item.setIdiom(new Idiom("Break a leg", "Good luck", "Break a leg tonight!", 0, 7));
        item.setExpanded(true);
        assertEquals("Break a leg", item.wordText.getText().toString());
        assertEquals("Good luck", item.meaningText.getText().toString());
        assertEquals("Break a leg tonight!", item.usageText.getText().toString());
        // This checks the usage line's visibility only after setExpanded(true); the collapsed
        // state is not tested here.
        assertEquals(View.VISIBLE, item.usageText.getVisibility());

        // A plain inflated view is bound by its root tag.
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.dialog_ad, null)) instanceof DialogAdBinding);
    }
}
