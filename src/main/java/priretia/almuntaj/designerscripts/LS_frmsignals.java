/*
 * Arranges a list screen in the same way. A top bar 9% of height tall holds a centred square menu
 * button, a menu area and a title. A main area fills the rest. Inside the main area are a thin bar
 * at the top, a row of two labels and two selectors, and a list centred below that row. The list's
 * size and position are computed from the main area and the category view, so those must be set
 * first.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_frmsignals {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Scaling comes first, and the explicit setters afterwards override it for every property
		// they touch.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//layout edits
		views.get("paction").vw.setLeft((int)(0*width));
		views.get("paction").vw.setWidth((int)(1*width - 0*width));
		views.get("paction").vw.setTop((int)(0*height));
		// At height 1920 the bar is 172 tall, and the button's height is derived from this as 68.
		views.get("paction").vw.setHeight((int)(0.09*height - 0*height));
		views.get("btactionmenu").vw.setHeight((int)(views.get("paction").vw.getHeight()/2.5));
		views.get("btactionmenu").vw.setWidth((int)(views.get("btactionmenu").vw.getHeight()));
		// Integer halves centre the button vertically: 86 - 34 = 52.
		views.get("btactionmenu").vw.setTop((int)(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight()/2-views.get("btactionmenu").vw.getHeight()/2));
		views.get("btactionmenu").vw.setLeft((int)(0.04*width));
		views.get("pinvisivelmain").vw.setLeft((int)(0*width));
		views.get("pinvisivelmain").vw.setWidth((int)(0.2*width - 0*width));
		views.get("pinvisivelmain").vw.setTop((int)(0*height));
		views.get("pinvisivelmain").vw.setHeight((int)(0.09*height - 0*height));
		views.get("mnumain").vw.setLeft((int)(0.2*width));
		views.get("mnumain").vw.setWidth((int)(1*width - 0.2*width));
		views.get("mnumain").vw.setTop((int)(0*height));
		views.get("mnumain").vw.setHeight((int)(views.get("paction").vw.getHeight() - 0*height));
		views.get("lbmaintitle").vw.setLeft((int)(0.2*width));
		views.get("lbmaintitle").vw.setWidth((int)(0.75*width - 0.2*width));
		views.get("lbmaintitle").vw.setTop((int)(0*height));
		views.get("lbmaintitle").vw.setHeight((int)(views.get("paction").vw.getHeight() - 0*height));
		views.get("pmain").vw.setLeft((int)(0*width));
		views.get("pmain").vw.setWidth((int)(1*width - 0*width));
		views.get("pmain").vw.setTop((int)(views.get("paction").vw.getTop()+views.get("paction").vw.getHeight()));
		// The main area takes the remaining height under the bar, 1748 at height 1920.
		views.get("pmain").vw.setHeight((int)(1*height - (views.get("paction").vw.getTop()+views.get("paction").vw.getHeight())));
		views.get("progressbar").vw.setLeft((int)(0*width));
		views.get("progressbar").vw.setWidth((int)(1*width - 0*width));
		views.get("progressbar").vw.setTop((int)(0*height));
		// A full-width strip 5*scale tall at top 0, for example 15 pixels at scale 3.
		views.get("progressbar").vw.setHeight((int)(5.0*scale - 0*height));
		// label1, category, label2 and sort split the width as 0-10%, 10-50%, 50-60% and 60-100%,
		// each 8% of height tall (153 at height 1920).
		views.get("label1").vw.setLeft((int)(0*width));
		views.get("label1").vw.setWidth((int)(0.1*width - 0*width));
		views.get("category").vw.setLeft((int)(0.1*width));
		views.get("category").vw.setWidth((int)(0.5*width - 0.1*width));
		views.get("label2").vw.setLeft((int)(0.5*width));
		views.get("label2").vw.setWidth((int)(0.6*width - 0.5*width));
		views.get("sort").vw.setLeft((int)(0.6*width));
		views.get("sort").vw.setWidth((int)(1*width - 0.6*width));
		views.get("category").vw.setTop((int)(0*height));
		views.get("category").vw.setHeight((int)(0.08*height - 0*height));
		views.get("sort").vw.setTop((int)(0*height));
		views.get("sort").vw.setHeight((int)(0.08*height - 0*height));
		views.get("label1").vw.setTop((int)(0*height));
		views.get("label1").vw.setHeight((int)(0.08*height - 0*height));
		views.get("label2").vw.setTop((int)(0*height));
		views.get("label2").vw.setHeight((int)(0.08*height - 0*height));
		// The list is 96% of the main area's width and 90% of its height: width 1080 gives
		// (int)(1080 - 43.2) = 1036.
		views.get("lstpromo").vw.setWidth((int)(views.get("pmain").vw.getWidth() - views.get("pmain").vw.getWidth()*0.04));
		views.get("lstpromo").vw.setHeight((int)(views.get("pmain").vw.getHeight() - views.get("pmain").vw.getHeight()*0.1));
		// The list is centred by halving the leftover width with integer division: (1080 - 1036)/2
		// = 22.
		views.get("lstpromo").vw.setLeft((int)((views.get("pmain").vw.getWidth() - views.get("lstpromo").vw.getWidth())/2));
		// The list starts 5*scale under the category row: 0 + 153 + 15 = 168 at height 1920 and
		// scale 3.
		views.get("lstpromo").vw.setTop((int)(views.get("category").vw.getTop() + views.get("category").vw.getHeight() + 5.0*scale));
	}
}
