package ru.solberen.vamba;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Activity holding the tile-field game view; Level and ModeX here are read by the inner view when
 * it draws the captions.
 */
public class MainActivity extends Activity {

	public class GraphicsView extends View {

		// A tile can be taken when it lies on the last row, or the cell behind it is empty,
		// and at least one of its side neighbours is empty (or it stands at an edge).
		public boolean Can(byte a,byte b,byte c)
		{boolean Result;
		Result=false;
		if((c==1) & (a==iMax)){Result=true;}
		if((a==iMax)&(c==kMax)){Result=true;}
		// Non-logical & and | evaluate both sides, so c-1 and c+1 must both be valid indices; the
		// c range check before && keeps them inside 1..kMax.
		if((a==iMax)&(c>=2)&(c<=kMax-1)&&(AA[a][b][c-1].equals("")|AA[a][b][c+1].equals(""))){Result=true;}
		// The a<iMax test sits before && so that AA[a+1] is only read when a row below exists.
		if((c==1)&(a<iMax)&&AA[a+1][b][c].equals("")){Result=true;}
		if((a<iMax)&(c==kMax)&&AA[a+1][b][c].equals("")){Result=true;}
		// Same rule for an inner tile off the last row: the cell at a+1 must be empty and one side
		// cell at c-1 or c+1 must be empty.
		if((c>=2)&(a<iMax)&(c<=kMax-1)&&AA[a+1][b][c].equals("")&(AA[a][b][c-1].equals("")|AA[a][b][c+1].equals(""))){Result=true;}
		return Result;}
		
		Bitmap BMPict,BMKObl0,BMVObl0,BMKSun1,BMKSun2,BMKSun3,BMKSun4,BMVSun1,BMVSun2,BMVSun3,BMVSun4;
		Bitmap BMKRom1,BMKRom2,BMKRom3,BMKRom4,BMVRom1,BMVRom2,BMVRom3,BMVRom4;
		Bitmap BMKKap1,BMKKap2,BMKKap3,BMKKap4,BMVKap1,BMVKap2,BMVKap3,BMVKap4;
		Bitmap BMKRak1,BMKRak2,BMKRak3,BMKRak4,BMVRak1,BMVRak2,BMVRak3,BMVRak4;
		int aMode=5,bMode=250,cMode=aMode+155;
		int aLevel=5,bLevel=340,cLevel=aLevel+155;
		int aScore=640,bScore=250,cScore=aScore+155;
		int aMoves=640,bMoves=340,cMoves=aMoves+155;
		
		public Bitmap DrawPole(Bitmap BMIn)
		{Bitmap Result;Canvas CVMy;int i,j,k;
		boolean PM,PO;
	    CVMy = new Canvas(BMIn);
		// Background is placed at the origin of cell [1][1][1] shifted by P(K3), so the field
		// arrays must be filled before drawing.
		CVMy.drawBitmap(BMPict, InKvX1[1][1][1]+P(K3), InKvY1[1][1][1]+P(K3), null);	    
		// Loops run from 1, so index 0 of AA and the coordinate arrays is never drawn and the
		// arrays need size Max+1 in each dimension.
		for (i=1;i<=iMax;i++)
			for (j=1;j<=jMax;j++)
				for (k=1;k<=kMax;k++) 
				{PM=i==MetI; PO=j==MetJ & PM & k==MetK;
					// Each tile code draws once with a BMK bitmap when not marked and once with a
					// BMV bitmap when marked; an empty or unknown code draws nothing.
					if (!(PO) & AA[i][j][k].equals("o0")){CVMy.drawBitmap(BMKObl0, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (AA[i][j][k].equals("o0") & PO){CVMy.drawBitmap(BMVObl0, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (!(PO) & AA[i][j][k].equals("s1")){CVMy.drawBitmap(BMKSun1, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("s1") & PO){CVMy.drawBitmap(BMVSun1, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("s2")){CVMy.drawBitmap(BMKSun2, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("s2") & PO){CVMy.drawBitmap(BMVSun2, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("s3")){CVMy.drawBitmap(BMKSun3, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("s3") & PO){CVMy.drawBitmap(BMVSun3, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("s4")){CVMy.drawBitmap(BMKSun4, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("s4") & PO){CVMy.drawBitmap(BMVSun4, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (!(PO) & AA[i][j][k].equals("r1")){CVMy.drawBitmap(BMKRom1, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("r1") & PO){CVMy.drawBitmap(BMVRom1, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("r2")){CVMy.drawBitmap(BMKRom2, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("r2") & PO){CVMy.drawBitmap(BMVRom2, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("r3")){CVMy.drawBitmap(BMKRom3, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("r3") & PO){CVMy.drawBitmap(BMVRom3, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("r4")){CVMy.drawBitmap(BMKRom4, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("r4") & PO){CVMy.drawBitmap(BMVRom4, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (!(PO) & AA[i][j][k].equals("k1")){CVMy.drawBitmap(BMKKap1, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("k1") & PO){CVMy.drawBitmap(BMVKap1, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("k2")){CVMy.drawBitmap(BMKKap2, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("k2") & PO){CVMy.drawBitmap(BMVKap2, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("k3")){CVMy.drawBitmap(BMKKap3, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("k3") & PO){CVMy.drawBitmap(BMVKap3, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("k4")){CVMy.drawBitmap(BMKKap4, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("k4") & PO){CVMy.drawBitmap(BMVKap4, InKvX1[i][j][k], InKvY1[i][j][k], null);}
					if (!(PO) & AA[i][j][k].equals("x1")){CVMy.drawBitmap(BMKRak1, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("x1") & PO){CVMy.drawBitmap(BMVRak1, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("x2")){CVMy.drawBitmap(BMKRak2, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("x2") & PO){CVMy.drawBitmap(BMVRak2, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("x3")){CVMy.drawBitmap(BMKRak3, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("x3") & PO){CVMy.drawBitmap(BMVRak3, InKvX1[i][j][k], InKvY1[i][j][k], null);}							
					if (!(PO) & AA[i][j][k].equals("x4")){CVMy.drawBitmap(BMKRak4, InKvX1[i][j][k], InKvY1[i][j][k], null);}								
					if (AA[i][j][k].equals("x4") & PO){CVMy.drawBitmap(BMVRak4, InKvX1[i][j][k], InKvY1[i][j][k], null);}
				}
		// Captions go on after the tiles, so text is painted over any tile that shares its area;
		// each label sits 42 units below its top and the value 62.
		Result=MyWrite(BMIn,GetStr("L_Mode_",W_L),P(18),Color.BLUE,aMode,cMode,bMode+P(42),(byte)4);
		if (ModeX==1){Result=MyWrite3D(Result,GetStr("L_Mode1_",W_L),P(18),Color.RED,aMode,cMode,bMode+P(62),(byte)4);}
		if (ModeX==2){Result=MyWrite3D(Result,GetStr("L_Mode2_",W_L),P(18),Color.RED,aMode,cMode,bMode+P(62),(byte)4);}
		if (ModeX==3){Result=MyWrite3D(Result,GetStr("L_Mode3_",W_L),P(18),Color.RED,aMode,cMode,bMode+P(62),(byte)4);}
		Result=MyWrite(Result,GetStr("L_Level_",W_L),P(18),Color.BLUE,aLevel,cLevel,bLevel+P(42),(byte)4);
		Result=MyWrite3D(Result,Integer.toString(Level),P(18),Color.RED,aLevel,cLevel,bLevel+P(62),(byte)4);
		Result=MyWrite(Result,GetStr("L_Score_",W_L),P(18),Color.BLUE,aScore,cScore,bScore+P(42),(byte)4);
		// The Score caption shows Lines.
		Result=MyWrite3D(Result,Integer.toString(Lines),P(18),Color.RED,aScore,cScore,bScore+P(62),(byte)4);
		Result=MyWrite(Result,GetStr("L_Moves_",W_L),P(18),Color.BLUE,aMoves,cMoves,bMoves+P(42),(byte)4);
		Result=MyWrite3D(Result,Integer.toString(Moves),P(18),Color.RED,aMoves,cMoves,bMoves+P(62),(byte)4);
		return Result;
		}
		
		// Counts the pairs of equal tiles that can both be taken
		public int Proverka1()
		{byte a1,b1,c1,a2,b2,c2;boolean otherEquals,resultEquals;int Result;
		Result=0;
		for (a1=1;a1<=iMax;a1++)
			for (b1=1;b1<=jMax;b1++)
				for (c1=1;c1<=kMax;c1++)
					for (a2=1;a2<=iMax;a2++)
						for (b2=1;b2<=jMax;b2++)
							for (c2=1;c2<=kMax;c2++)
							{
								// A cell is never paired with itself, but every valid pair is
								// found twice, once in each order.
								otherEquals=((c1 != c2) | (a1 != a2) | (b1 != b2)) & AA[a1][b1][c1].equals(AA[a2][b2][c2])& Can(a1,b1,c1);
								resultEquals=Can(a2,b2,c2) & otherEquals;
								// Empty cells compare equal to each other, so this check keeps
								// them from counting as pairs.
								if (!AA[a1][b1][c1].equals("") & resultEquals)
								{
									Result++;
								}
							}
		// Halving undoes the double count; for example, two takeable "s1" tiles give a raw count
		// of 2 and a result of 1.
		return Result/2;
		}
				
		// True when the field holds no tiles
		public boolean Proverka2()
		{int i,j,k;boolean Result;Result=true;
		for (i=1;i<=iMax;i++)
			for (j=1;j<=jMax;j++)
				for (k=1;k<=kMax;k++)
					if (!AA[i][j][k].equals("")){Result=false;}
		return Result;}
		
		byte iMax,jMax,kMax;
		byte MetI,MetJ,MetK;
		/**
		 * Indexed [row][column][position] from 1; "" means an empty cell, and every cell is read
		 * with equals, so none may be null.
		 */
		String AA[][][];
		int InKvX1[][][],InKvY1[][][];
		int K3;
		int Lines,Moves;

				
	}
	

	int Level;
	byte ModeX=1,W_L=0;


}
