/*
 * Holds one bitmap together with the state used to place it: enabled and mirrored flags, an
 * orientation code, and base, transform and saved matrices. A new layer starts disabled, with
 * orientation -1 and with null matrices until their setters run. Getters return the stored Matrix
 * objects themselves, so changing a returned matrix changes the layer.
 */
package com.pritedex.game.clashmyface;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapLayer 
{
   public Bitmap bitmap;
   private boolean enabled;
   private boolean mirrored;
   private Matrix baseMatrix;
   private Matrix transform = null;
   private int orientation = -1;
   private Matrix savedMatrix = null;
   
   public BitmapLayer(Bitmap bmpInit)
   {
     bitmap = bmpInit;
     enabled = false;
   }
   
   public void enable()
   {
	   enabled = true;
   }
   
   public void setOrientation(int value)
   {
	  orientation = value;  
   }
   
   public void setTransform(Matrix value)
   {
      // Each matrix setter stores a copy, so a later change to the caller's Matrix leaves the
      // layer untouched.
      transform = new Matrix(value);
   }
   
   public void setMirrored(boolean value)
   {
      mirrored = value;
   }
   
   public void disable()
   {
	   enabled = false;
   }
   
   public void setBaseMatrix(Matrix newMatrix)
   {
	   baseMatrix = new Matrix(newMatrix);
   }
   
   public Matrix getTransform()
   {
	   return transform;
   }
   
   public void setSavedMatrix(Matrix value)
   {
      savedMatrix = new Matrix(value); 
   }
   
   public Matrix getBaseMatrix()
   {
	   return baseMatrix;
   }
   
   public Matrix getSavedMatrix()
   {
	   return savedMatrix;
   }
   
   public int getOrientation()
   {
      return orientation;	   
   }
   
   public boolean isMirrored()
   {
	  return mirrored;
   }
}
