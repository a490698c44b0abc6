// Stand-in for Minecraft's com.mojang.blaze3d.matrix.MatrixStack: nothing is rendered here, so it holds no transform.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
