/*
 * Lays out the profile screen's views for a given width, height and scale in one static method. It
 * places the top bar, menu button and main area the same way as LS_frmlogin. It then sets
 * pnlprofilepic, panel1, imgcandle and imglogo from fractions of the screen. Five label rows are
 * stacked under the profile picture with a text field beside each, cmdupdate is centred in pmain,
 * and cmdresend is placed under imgverified. Most sizes come from newwidth or from views
 * positioned earlier, so the block order matters.
 */
package priretia.almuntaj.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

//This class stores the layout information
public class LS_frmprofile {
	/**
	 * If any named key is absent from views, get returns null and the following .vw access throws
	 * a NullPointerException.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//Resize PAction
		views.get("paction").vw.setLeft((int)(0d*width));
		views.get("paction").vw.setWidth((int)(1d*width -0d*width));
		views.get("paction").vw.setTop((int)(0d*height));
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
		views.get("pmain").vw.setTop(views.get("paction").vw.getTop() + views.get("paction").vw.getHeight());
		views.get("pmain").vw.setHeight((int)(1*height - (views.get("paction").vw.getTop() + views.get("paction").vw.getHeight())));
		//Resize LblMessage
		views.get("lblmessage").vw.setTop((int)((views.get("pmain").vw.getHeight() - views.get("lblmessage").vw.getHeight()) - (5d*scale)));
		views.get("lblmessage").vw.setLeft((int)(0.02*width));
		views.get("lblmessage").vw.setWidth((int)(0.98*width -0.02*width));
		// newwidth is lblmessage's width minus 5*scale, stored as text and parsed back for every
		// label, field and button width. For width 1080 and scale 2 it is 1036 - 10 = 1026.
		String newwidth = BA.NumberToString(((views.get("lblmessage").vw.getWidth()) - (5d * scale)));
		//Resize PnlProfilePic
		views.get("pnlprofilepic").vw.setTop((int)((0.05*height)));
		views.get("pnlprofilepic").vw.setHeight((int)(0.25*height -0.05*height));
		views.get("pnlprofilepic").vw.setLeft((int)(0.325*width));
		views.get("pnlprofilepic").vw.setWidth((int)(0.675*width -0.325*width));
		//Resize Panel1
		views.get("panel1").vw.setTop((int)((0.02*height)));
		views.get("panel1").vw.setHeight((int)(0.9*height -0.02*height));
		views.get("panel1").vw.setLeft((int)(0.02*width));
		views.get("panel1").vw.setWidth((int)(0.98*width -0.02*width));
		//Resize ImgCandle
		views.get("imgcandle").vw.setLeft((int)(0.02*width));
		views.get("imgcandle").vw.setWidth((int)(0.98*width -0.02*width));
		views.get("imgcandle").vw.setTop((int)(0.4*height));
		views.get("imgcandle").vw.setHeight((int)(0.9*height -0.4*height));
		//Resize ImgLogo
		views.get("imglogo").vw.setLeft((int)(0d*width));
		// imglogo copies pnlprofilepic's width and height at offset 0,0, so this block must run
		// after the picture panel block.
		views.get("imglogo").vw.setWidth((int)(views.get("pnlprofilepic").vw.getWidth() -0d*width));
		views.get("imglogo").vw.setTop((int)(0d*height));
		views.get("imglogo").vw.setHeight((int)(views.get("pnlprofilepic").vw.getHeight() -0d*height));
		//Resize Label1
		views.get("label1").vw.setTop((int)(views.get("pnlprofilepic").vw.getTop() + views.get("pnlprofilepic").vw.getHeight() + (20d*scale)));
		views.get("label1").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.15d)));
		//Resize Label2
		views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + (2d * scale)));
		views.get("label2").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.15d)));
		//Resize Label3
		views.get("label3").vw.setTop((int)(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() + (2d * scale)));
		views.get("label3").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.15d)));
		//Resize Label4
		views.get("label4").vw.setTop((int)(views.get("label3").vw.getTop() + views.get("label3").vw.getHeight() + (2d * scale)));
		views.get("label4").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.15d)));
		//Resize Label5
		views.get("label5").vw.setTop((int)(views.get("label4").vw.getTop() + views.get("label4").vw.getHeight() + (2d * scale)));
		views.get("label5").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.15d)));
		//Resize TxtUser
		views.get("txtuser").vw.setTop(views.get("label1").vw.getTop());
		views.get("txtuser").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.7d)));
		//Resize TxtPass
		views.get("txtpass").vw.setTop(views.get("label2").vw.getTop());
		views.get("txtpass").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.7d)));
		//Resize TxtName
		views.get("txtname").vw.setTop(views.get("label3").vw.getTop());
		views.get("txtname").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.7d)));
		//Resize TxtMobile
		views.get("txtmobile").vw.setTop(views.get("label4").vw.getTop());
		views.get("txtmobile").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.7d)));
		//Resize TxtEmail
		views.get("txtemail").vw.setTop(views.get("label5").vw.getTop());
		views.get("txtemail").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.7d)));
		//Resize CmdUpdate
		views.get("cmdupdate").vw.setTop((int)((views.get("txtemail").vw.getTop() + views.get("txtemail").vw.getHeight() + (15d*scale))));
		views.get("cmdupdate").vw.setWidth((int)(Double.parseDouble(newwidth) * (0.7d)));
		//Left Position Alignment
		views.get("txtuser").vw.setLeft((int)((((Double.parseDouble(newwidth) - (Double.parseDouble(newwidth) * (0.8d)))/ 2.0) + (views.get("label1").vw.getWidth()))));
		views.get("txtpass").vw.setLeft(views.get("txtuser").vw.getLeft());
		views.get("txtname").vw.setLeft(views.get("txtuser").vw.getLeft());
		views.get("txtmobile").vw.setLeft(views.get("txtuser").vw.getLeft());
		views.get("txtemail").vw.setLeft(views.get("txtuser").vw.getLeft());
		//Left Position Alignment
		views.get("cmdupdate").vw.setLeft((int)(((views.get("pmain").vw.getWidth() - views.get("cmdupdate").vw.getWidth())/ 2.0)));
		//Left Position Alignment
		views.get("label1").vw.setLeft((int)((views.get("txtuser").vw.getLeft() - views.get("label1").vw.getWidth()) - (5d * scale)));
		views.get("label2").vw.setLeft((int)((views.get("txtuser").vw.getLeft() - views.get("label2").vw.getWidth()) - (5d * scale)));
		views.get("label3").vw.setLeft((int)((views.get("txtuser").vw.getLeft() - views.get("label3").vw.getWidth()) - (5d * scale)));
		views.get("label4").vw.setLeft((int)((views.get("txtuser").vw.getLeft() - views.get("label4").vw.getWidth()) - (5d * scale)));
		views.get("label5").vw.setLeft((int)((views.get("txtuser").vw.getLeft() - views.get("label5").vw.getWidth()) - (5d * scale)));
		//Width Alignment
		views.get("cmdresend").vw.setWidth(views.get("imgverified").vw.getWidth());
		//Resize CmdResend
		views.get("cmdresend").vw.setTop((int)((views.get("imgverified").vw.getTop() + views.get("imgverified").vw.getHeight() + (1d*scale))));
	}
}
