/*
 * Zero-argument lambda that, on each invoke, looks up the cnb_item_icon view inside its
 * NavItemView host and returns it cast to BadgeImageView.
 */
package unnamed;

import com.ismaeldivita.chipnavigation.view.BadgeImageView;

public final class NavItemIconProvider
    extends ArityLambda
    implements NoArgFunction {

    public final NavItemView host;


    public NavItemIconProvider(NavItemView host) {
        super(0);
        this.host = host;
    }


    @Override
    public Object invoke() {
        return (BadgeImageView) host.findViewById(
            com.lanlador.call.dialer.R.id.cnb_item_icon
        );
    }

}
