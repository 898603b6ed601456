/*
 * Lays out a subscription screen with a top bar 9% of height tall and a centred square menu
 * button. A title spans 20% to 80% of width in the bar. A main area fills the rest, with one view
 * inside it spanning 2% to 98% of width. Main-area sizes are read back from the bar, so the bar
 * must be placed first.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmsubscribe {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Explicit setters after this scaling pass override the scaled values they touch.
		LayoutBuilder.scaleAll(views);
		//layout edits
		views.get("paction").vw.setLeft((int)(0*width));
		views.get("paction").vw.setWidth((int)(1*width - 0*width));
		views.get("paction").vw.setTop((int)(0*height));
		views.get("paction").vw.setHeight((int)(0.09*height - 0*height));
		// The button side is the bar height over 2.5: at height 1920 the bar is 172 and the button
		// is 68.
		views.get("btactionmenu").vw.setHeight((int)(views.get("paction").vw.getHeight()/2.5));
		views.get("btactionmenu").vw.setWidth((int)(views.get("btactionmenu").vw.getHeight()));
		// The button is centred in the bar with integer halves: 86 - 34 = 52.
		views.get("btactionmenu").vw.setTop((int)(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight()/2-views.get("btactionmenu").vw.getHeight()/2));
		views.get("btactionmenu").vw.setLeft((int)(0.04*width));
		views.get("pinvisivelmain").vw.setLeft((int)(0*width));
		views.get("pinvisivelmain").vw.setWidth((int)(0.2*width - 0*width));
		views.get("pinvisivelmain").vw.setTop((int)(0*height));
		views.get("pinvisivelmain").vw.setHeight((int)(0.09*height - 0*height));
		views.get("lbmaintitle").vw.setLeft((int)(0.2*width));
		views.get("lbmaintitle").vw.setWidth((int)(0.8*width - 0.2*width));
		views.get("lbmaintitle").vw.setTop((int)(0*height));
		views.get("lbmaintitle").vw.setHeight((int)(views.get("paction").vw.getHeight() - 0*height));
		views.get("pmain").vw.setLeft((int)(0*width));
		views.get("pmain").vw.setWidth((int)(1*width - 0*width));
		views.get("pmain").vw.setTop((int)(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight()));
		// The main area fills what the bar leaves: 1920 - 172 = 1748.
		views.get("pmain").vw.setHeight((int)(1*height - (views.get("paction").vw.getTop()+views.get("paction").vw.getHeight())));
		views.get("csubscribe").vw.setLeft((int)(0.02*width));
		views.get("csubscribe").vw.setWidth((int)(0.98*width - 0.02*width));
		views.get("csubscribe").vw.setTop((int)(1.0*scale));
		// The view fills the main area's height minus 5*scale: 1748 - 10 = 1738 at scale 2.
		views.get("csubscribe").vw.setHeight((int)(views.get("pmain").vw.getHeight() - 5.0*scale));
	}
}
