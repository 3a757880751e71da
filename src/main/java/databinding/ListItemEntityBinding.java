/*
 * Binds one idiom entry for either the list rows or the random card. Seven variables are stored by
 * their setters. Each rebind picks the item to show, writes its title, meaning, usage and bookmark
 * tint, and then sets the visibility of the labels and button groups from the flags. The static
 * inflate methods create the layout and return this binding for it.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pellelio.idiomsandphrases.R;

import app.data.EntityInfo;
import model.Idiom;

/**
 * Binding of layout/list_item_entity: one idiom, as a row of the lists or as the random card.
 * A list row shows the pronounce and bookmark icons and the list buttons; with showActions (the card)
 * the card buttons show instead. The idiom shown is idiom, or else entity.
 */
public class ListItemEntityBinding extends BaseBinding {
    public final MaterialCardView card;
    public final TextView mainLabel;
    public final TextView wordText;
    public final TextView customLabel;
    public final ImageButton idiomImage;
    public final ImageButton favoriteButton;
    public final TextView meaningText;
    public final TextView usageText;
    public final View listActions;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton menuButton;
    public final View cardActions;
    public final MaterialButton itemButton;
    public final MaterialButton entityButton;
    public final MaterialButton actionButton;
    public final MaterialButton shareButton;

    /**
     * Takes precedence over entity in bind whenever it is non-null.
     */
    private Idiom idiom;
    private EntityInfo entity;
    private boolean isMain;
    private boolean isBothLayout;
    /**
     * Starts true, so the custom label is hidden until a caller marks the item as not built in.
     */
    private boolean isBuiltIn = true;
    private boolean showActions;
    private boolean expanded;

    public ListItemEntityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        card = root.findViewById(R.id.card);
        mainLabel = root.findViewById(R.id.main_label);
        wordText = root.findViewById(R.id.word_text);
        customLabel = root.findViewById(R.id.custom_label);
        idiomImage = root.findViewById(R.id.idiom_image);
        favoriteButton = root.findViewById(R.id.favorite_button);
        meaningText = root.findViewById(R.id.meaning_text);
        usageText = root.findViewById(R.id.usage_text);
        listActions = root.findViewById(R.id.list_actions);
        secondaryButton = root.findViewById(R.id.secondary_button);
        tertiaryButton = root.findViewById(R.id.tertiary_button);
        menuButton = root.findViewById(R.id.menu_button);
        cardActions = root.findViewById(R.id.card_actions);
        itemButton = root.findViewById(R.id.item_button);
        entityButton = root.findViewById(R.id.entity_button);
        actionButton = root.findViewById(R.id.action_button);
        shareButton = root.findViewById(R.id.share_button);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view wherever it
     * needs it.
     */
    public static ListItemEntityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemEntityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes no DataBindingComponent. The binding that comes back is the one data binding
        // holds for list_item_entity, returned as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_entity, parent, attachToParent, null);
    }

    public void setIdiom(Idiom idiom) {
        this.idiom = idiom;
        changed();
    }

    public Idiom getIdiom() {
        return idiom;
    }

    public void setEntity(EntityInfo entity) {
        this.entity = entity;
        changed();
    }

    public EntityInfo getEntity() {
        return entity;
    }

    /**
     * The "idiom of the day" label shows while true.
     */
    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
        changed();
    }

    public boolean getIsMain() {
        return isMain;
    }

    /**
     * tertiaryButton shows while true, secondaryButton while false.
     */
    public void setIsBothLayout(boolean isBothLayout) {
        this.isBothLayout = isBothLayout;
        changed();
    }

    public boolean getIsBothLayout() {
        return isBothLayout;
    }

    /**
     * The "custom" label shows while false.
     */
    public void setIsBuiltIn(boolean isBuiltIn) {
        this.isBuiltIn = isBuiltIn;
        changed();
    }

    public boolean getIsBuiltIn() {
        return isBuiltIn;
    }

    /**
     * The card buttons show while true, the list buttons and icons while false.
     */
    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
        changed();
    }

    public boolean getShowActions() {
        return showActions;
    }

    /**
     * The usage shows while true.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        changed();
    }

    public boolean getExpanded() {
        return expanded;
    }

    @Override
    protected void bind() {
        // Falls back to entity when idiom is null. If that entity is not an Idiom, only the title
        // shows; the meaning and usage are cleared and the icon is tinted as not bookmarked.
        EntityInfo shown = idiom != null ? idiom : entity;
        Idiom shownIdiom = shown instanceof Idiom ? (Idiom) shown : null;
        wordText.setText(shown == null ? null : shown.getTitle());
        meaningText.setText(shownIdiom == null ? null : shownIdiom.meaning);
        usageText.setText(shownIdiom == null ? null : shownIdiom.usage);
        // Only the visibility follows expanded; the usage text is written even while it is
        // collapsed.
        usageText.setVisibility(visibleIf(expanded));
        // Any non-zero fav counts as bookmarked, and 0 does not.
        boolean fav = shownIdiom != null && shownIdiom.fav != 0;
        // The tint color is resolved from the root's context on every bind, picking fav_on or
        // fav_off.
        ImageViewCompat.setImageTintList(favoriteButton, ColorStateList.valueOf(
                ContextCompat.getColor(getRoot().getContext(), fav ? R.color.fav_on : R.color.fav_off)));
        mainLabel.setVisibility(visibleIf(isMain));
        customLabel.setVisibility(visibleIf(!isBuiltIn));
        // Exactly one of the secondary and tertiary buttons is visible at any time.
        secondaryButton.setVisibility(visibleIf(!isBothLayout));
        tertiaryButton.setVisibility(visibleIf(isBothLayout));
        // When showActions is true, the two icons and the list buttons are hidden and the card
        // buttons shown; when it is false, the reverse holds.
        idiomImage.setVisibility(visibleIf(!showActions));
        favoriteButton.setVisibility(visibleIf(!showActions));
        listActions.setVisibility(visibleIf(!showActions));
        cardActions.setVisibility(visibleIf(showActions));
    }
}
