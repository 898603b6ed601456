/*
 * Positions and sizes the login screen's views for a given width, height and scale, all in one
 * static method. After scaleAll has run on every view, it places the top bar and its menu button,
 * then the main area below the bar, and then the logo. The two input rows follow, with labels to
 * their left, then the login button. Last come the bottom rows, stacked upward from lblversion.
 * Later blocks read sizes and positions that earlier blocks set, so reordering the blocks changes
 * the result.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

//This class stores the layout information
public class LS_frmlogin {
	/**
	 * Each view is fetched with get by a fixed key. If a key is missing from the map, get returns
	 * null and the following .vw throws a NullPointerException. The fixed gaps are multiples of
	 * scale, so at scale 2 a 5d*scale gap is 10.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//Resize PAction
		views.get("paction").vw.setLeft((int)(0d*width));
		views.get("paction").vw.setWidth((int)(1d*width -0d*width));
		views.get("paction").vw.setTop((int)(0d*height));
		// paction takes the top 9% of the height. For height 1920, (int)172.8 gives 172, and every
		// later block that reads paction's height uses that truncated value.
		views.get("paction").vw.setHeight((int)(0.09*height -0d*height));
		//Resize Btactionmenu
		views.get("btactionmenu").vw.setHeight((int)(views.get("paction").vw.getHeight() / 2.5));
		views.get("btactionmenu").vw.setWidth(views.get("btactionmenu").vw.getHeight());
		views.get("btactionmenu").vw.setTop(views.get("paction").vw.getTop() + (views.get("paction").vw.getHeight() /2) - (views.get("btactionmenu").vw.getHeight()/2));
		views.get("btactionmenu").vw.setLeft((int)(0.04*width));
		//Resize PInvisivelMain
		views.get("pinvisivelmain").vw.setLeft((int)(0d*width));
		views.get("pinvisivelmain").vw.setWidth((int)(0.2*width -0d*width));
		views.get("pinvisivelmain").vw.setTop((int)(0d*height));
		views.get("pinvisivelmain").vw.setHeight((int)(0.09*height -0d*height));
		//Resize LbMainTitle
		views.get("lbmaintitle").vw.setLeft((int)(0.2*width));
		views.get("lbmaintitle").vw.setWidth((int)(0.8*width -0.2*width));
		views.get("lbmaintitle").vw.setTop((int)(0d*height));
		views.get("lbmaintitle").vw.setHeight((int)(views.get("paction").vw.getHeight() -0d*height));
		//Resize Pmain
		views.get("pmain").vw.setLeft((int)(0d*width));
		views.get("pmain").vw.setWidth((int)(1d*width -0d*width));
		// pmain starts just under the bar and fills the rest of the height, for example top 172
		// and height 1920 - 172 = 1748.
		views.get("pmain").vw.setTop(views.get("paction").vw.getTop() + views.get("paction").vw.getHeight());
		views.get("pmain").vw.setHeight((int)(1*height - (views.get("paction").vw.getTop() + views.get("paction").vw.getHeight())));
		//Resize LblVersion
		views.get("lblversion").vw.setTop((int)((views.get("pmain").vw.getHeight() - views.get("lblversion").vw.getHeight()) - (5d*scale)));
		views.get("lblversion").vw.setLeft((int)(0.02*width));
		views.get("lblversion").vw.setWidth((int)(0.98*width -0.02*width));
		// newwidth holds lblversion's width less 5*scale as text, and the label widths below parse
		// it back. For width 1080 and scale 2, the width is (int)1036.8 = 1036, so newwidth is
		// 1026 and each label is (int)102.6 = 102 wide.
		String newwidth = BA.NumberToString(((views.get("lblversion").vw.getWidth()) - (5d * scale)));
		//Resize ImgLogo
		views.get("imglogo").vw.setLeft((int)(0.3*width));
		views.get("imglogo").vw.setWidth((int)(0.7*width -0.3*width));
		views.get("imglogo").vw.setTop((int)(0.05*height));
		views.get("imglogo").vw.setHeight((int)(0.25*height -0.05*height));
		//Resize Label1
		views.get("label1").vw.setTop((int)(views.get("imglogo").vw.getTop() + views.get("imglogo").vw.getHeight() + (50d*scale)));
		views.get("label1").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.1d)));
		//Resize Label2
		views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + (5d * scale)));
		views.get("label2").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.1d)));
		//Resize TxtUser
		views.get("txtuser").vw.setTop(views.get("label1").vw.getTop());
		views.get("txtuser").vw.setWidth(views.get("imglogo").vw.getWidth());
		//Resize TxtPass
		views.get("txtpass").vw.setTop(views.get("label2").vw.getTop());
		views.get("txtpass").vw.setWidth(views.get("imglogo").vw.getWidth());
		//Resize CmdLogin
		views.get("cmdlogin").vw.setTop((int)((views.get("txtpass").vw.getTop() + views.get("txtpass").vw.getHeight() + (10d*scale))));
		views.get("cmdlogin").vw.setWidth(views.get("imglogo").vw.getWidth());
		//Left Position Alignment
		views.get("txtuser").vw.setLeft(views.get("imglogo").vw.getLeft());
		views.get("txtpass").vw.setLeft(views.get("imglogo").vw.getLeft());
		views.get("cmdlogin").vw.setLeft(views.get("imglogo").vw.getLeft());
		//Left Position Alignment
		views.get("label1").vw.setLeft((int)((views.get("txtuser").vw.getLeft() - views.get("label1").vw.getWidth()) - (5d * scale)));
		views.get("label2").vw.setLeft((int)((views.get("txtuser").vw.getLeft() - views.get("label2").vw.getWidth()) - (5d * scale)));
		//Resize LblRegister
		views.get("lblregister").vw.setTop((int)((views.get("lblversion").vw.getTop() - views.get("lblregister").vw.getHeight() - views.get("lbforgotpassword").vw.getHeight()) - (5d*scale)));
		views.get("lblregister").vw.setLeft((int)(0.02*width));
		views.get("lblregister").vw.setWidth((int)(0.98*width -0.02*width));
		//Resize lbforgotpassword
		views.get("lbforgotpassword").vw.setTop((int)((views.get("lblversion").vw.getTop() - views.get("lbforgotpassword").vw.getHeight()) - (5d*scale)));
		views.get("lbforgotpassword").vw.setLeft((int)(0.02*width));
		views.get("lbforgotpassword").vw.setWidth((int)(0.98*width -0.02*width));
		//Resize CmdRegister
		views.get("cmdregister").vw.setTop((int)((views.get("lblregister").vw.getTop() - views.get("cmdregister").vw.getHeight()) - (2d*scale)));
		views.get("cmdregister").vw.setLeft((int)(0.3*width));
		views.get("cmdregister").vw.setWidth((int)(0.7*width -0.3*width));
	}
}
