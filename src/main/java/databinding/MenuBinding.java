package databinding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

/**
 * The menu's shape cards, taken in the order of their ids and kept in the order of the shapes:
 * shell, hemispherical, ellipsoidal, torispherical, cone.
 */
public final class MenuBinding {
    public final LinearLayout root;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView fourthCard;
    public final CardView fifthCard;

    /**
     * The cards arrive in id order and are stored in shape order, so firstCard is the cylindrical
     * card and fifthCard the conical one.
     */
    public MenuBinding(LinearLayout root, CardView cardConical, CardView cardCylindrical,
            CardView cardElliptical, CardView cardSpherical, CardView cardTorispherical) {
        this.root = root;
        this.firstCard = cardCylindrical;
        this.secondCard = cardSpherical;
        this.thirdCard = cardElliptical;
        this.fourthCard = cardTorispherical;
        this.fifthCard = cardConical;
    }
}
