/*
 * Positions the views of a list screen from the screen width, height and scale, after the library
 * scales every view. A header bar over the top 9% of the height holds a square menu button, a
 * title and mnumain. Below it, a main panel fills the remaining height, with a thin bar and a row
 * of label1, category, label2 and sort along its top. A list is sized from the main panel's final
 * size, so these statements must stay in this order.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmwinningtrades{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("paction").vw.setLeft((int)((0)*width));
		views.get("paction").vw.setWidth((int)((1 - 0)*width));
		views.get("paction").vw.setTop((int)((0)*height));
		views.get("paction").vw.setHeight((int)((.09 - 0)*height));
		views.get("btactionmenu").vw.setHeight((int)(views.get("paction").vw.getHeight()/2.5));
		views.get("btactionmenu").vw.setWidth(views.get("btactionmenu").vw.getHeight());
		// As on the subscription screen, the button is a square 1/2.5 of the bar height, centred
		// with integer halves; height 1000 gives a 36 by 36 button at top 27.
		views.get("btactionmenu").vw.setTop((views.get("paction").vw.getTop() + views.get("paction").vw.getHeight()/2 - views.get("btactionmenu").vw.getHeight()/2));
		views.get("btactionmenu").vw.setLeft((int)((0.04)*width));
		views.get("pinvisivelmain").vw.setLeft((int)((0)*width));
		views.get("pinvisivelmain").vw.setWidth((int)((.2 - 0)*width));
		views.get("pinvisivelmain").vw.setTop((int)((0)*height));
		views.get("pinvisivelmain").vw.setHeight((int)((.09 - 0)*height));
		views.get("mnumain").vw.setLeft((int)((0.2)*width));
		views.get("mnumain").vw.setWidth((int)(1.0*width - 0.2*width));
		views.get("mnumain").vw.setTop((int)((0)*height));
		views.get("mnumain").vw.setHeight((int)(views.get("paction").vw.getHeight() - 0.0*height));
		views.get("lbmaintitle").vw.setLeft((int)((0.2)*width));
		views.get("lbmaintitle").vw.setWidth((int)(0.75*width - 0.2*width));
		views.get("lbmaintitle").vw.setTop((int)((0)*height));
		views.get("lbmaintitle").vw.setHeight((int)(views.get("paction").vw.getHeight() - 0.0*height));
		views.get("pmain").vw.setLeft((int)((0)*width));
		views.get("pmain").vw.setWidth((int)((1 - 0)*width));
		views.get("pmain").vw.setTop((views.get("paction").vw.getTop() + views.get("paction").vw.getHeight()));
		views.get("pmain").vw.setHeight((int)(1.0*height - (views.get("paction").vw.getTop() + views.get("paction").vw.getHeight())));
		views.get("progressbar").vw.setLeft((int)((0)*width));
		views.get("progressbar").vw.setWidth((int)((1 - 0)*width));
		views.get("progressbar").vw.setTop((int)((0)*height));
		// The bar's height depends only on scale, since the 0.0*height term adds nothing.
		views.get("progressbar").vw.setHeight((int)(5.0*scale - 0.0*height));
		// The row splits the width at 10%, 50% and 60% into label1, category, label2 and sort, and
		// each is 8% of the height tall.
		views.get("label1").vw.setLeft((int)((0)*width));
		views.get("label1").vw.setWidth((int)((.1 - 0)*width));
		views.get("category").vw.setLeft((int)((0.1)*width));
		views.get("category").vw.setWidth((int)(0.5*width - 0.1*width));
		views.get("label2").vw.setLeft((int)((0.5)*width));
		views.get("label2").vw.setWidth((int)(0.6*width - 0.5*width));
		views.get("sort").vw.setLeft((int)((0.6)*width));
		views.get("sort").vw.setWidth((int)(1.0*width - 0.6*width));
		views.get("category").vw.setTop((int)((0)*height));
		views.get("category").vw.setHeight((int)((0.08 - 0)*height));
		views.get("sort").vw.setTop((int)((0)*height));
		views.get("sort").vw.setHeight((int)((0.08 - 0)*height));
		views.get("label1").vw.setTop((int)((0)*height));
		views.get("label1").vw.setHeight((int)((.08 - 0)*height));
		views.get("label2").vw.setTop((int)((0)*height));
		views.get("label2").vw.setHeight((int)((.08 - 0)*height));
		// The list takes 96% of pmain's width and 90% of its height, is centred horizontally and
		// starts 5*scale under category. Width and height 1000 with scale 2 give pmain 1000 by 910
		// and a list 960 by 819 at left 20 and top 90.
		views.get("lstpromo").vw.setWidth((int)((views.get("pmain").vw.getWidth() - views.get("pmain").vw.getWidth()*0.04)));
		views.get("lstpromo").vw.setHeight((int)((views.get("pmain").vw.getHeight() - views.get("pmain").vw.getHeight()*0.1)));
		views.get("lstpromo").vw.setLeft((int)((views.get("pmain").vw.getWidth() - views.get("lstpromo").vw.getWidth())/2.0));
		views.get("lstpromo").vw.setTop((int)((views.get("category").vw.getTop() + views.get("category").vw.getHeight()) + 5.0*scale));
}
}
