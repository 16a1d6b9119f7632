/*
 * Shows glyph icons in place of the standard check mark. The skin takes the box node that
 * CheckBoxSkin puts last among its children and clears its style classes. It then swaps the box's
 * content between the selected and not-selected icon whenever the armed or selected property
 * changes.
 */
package de.jensd.fx.glyphs.control.skin;

import javafx.scene.control.skin.CheckBoxSkin;

import de.jensd.fx.glyphs.control.GlyphCheckBox;

import javafx.scene.layout.StackPane;

public class GlyphCheckBoxSkin extends CheckBoxSkin {

    private final StackPane box;

    public GlyphCheckBoxSkin(GlyphCheckBox checkbox) {
        super(checkbox);
        box = (StackPane) getChildren().get(getChildren().size() - 1);
        box.getStyleClass().clear();
        box.getChildren().addAll(checkbox.getNotSelectedIcon());
        checkbox.armedProperty().addListener((observable, oldValue, newValue) -> {
            handleState();
        });
        checkbox.selectedProperty().addListener((observable, oldValue, newValue) -> {
            handleState();
        });

        // Sync once so the icon matches the initial selection.
        handleState();
    }

    private void handleState() {
        if (getSkinnable().isSelected()) {
            box.getChildren().setAll(((GlyphCheckBox) getSkinnable()).getSelectedIcon());
        } else {
            box.getChildren().setAll(((GlyphCheckBox) getSkinnable()).getNotSelectedIcon());
        }
    }
}
