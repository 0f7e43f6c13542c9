// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Packs sources by splitting the free space in two each time one is placed: the largest source
 * goes first into the first free rectangle that holds it, and what is left of that rectangle
 * becomes two new free ones.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
		implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	/**
	 * @param pBorderSpacing space kept free along the atlas edges.
	 * @param pSourceSpacing space between neighbouring sources.
	 * @param pSourcePadding free space on every side of each source.
	 */
	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(T pTextureAtlas, List<S> pSources, Callback<S> pCallback) throws TextureAtlasBuilderException {
		List<S> sources = new ArrayList<S>(pSources);
		sources.sort((pA, pB) -> pB.getWidth() * pB.getHeight() - pA.getWidth() * pA.getHeight());

		// Each source takes its spacing to the right and below, so the free area gets one spacing
		// more, which the last column and row do not need.
		Node root = new Node(mBorderSpacing, mBorderSpacing,
				pTextureAtlas.getWidth() - 2 * mBorderSpacing + mSourceSpacing,
				pTextureAtlas.getHeight() - 2 * mBorderSpacing + mSourceSpacing);
		int extra = 2 * mSourcePadding + mSourceSpacing;
		for (S source : sources) {
			Node node = root.insert(source.getWidth() + extra, source.getHeight() + extra);
			if (node == null) {
				throw new TextureAtlasBuilderException("A source of " + source.getWidth() + "x" + source.getHeight()
						+ " does not fit in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight()
						+ " atlas.");
			}
			pCallback.onSourcePlaced(source, node.mX + mSourcePadding, node.mY + mSourcePadding);
		}
	}

	/**
	 * A rectangle of the atlas: free, taken by one source, or split into two children.
	 */
	private static class Node {
		private final int mX;
		private final int mY;
		private final int mWidth;
		private final int mHeight;
		private Node mChildA;
		private Node mChildB;
		private boolean mTaken;

		Node(int pX, int pY, int pWidth, int pHeight) {
			mX = pX;
			mY = pY;
			mWidth = pWidth;
			mHeight = pHeight;
		}

		/**
		 * @return the node taken for a pWidth by pHeight rectangle, at its top left, or null if
		 *         there is no room.
		 */
		Node insert(int pWidth, int pHeight) {
			if (mChildA != null) {
				Node node = mChildA.insert(pWidth, pHeight);
				return node != null ? node : mChildB.insert(pWidth, pHeight);
			}
			if (mTaken || pWidth > mWidth || pHeight > mHeight) {
				return null;
			}
			if (pWidth == mWidth && pHeight == mHeight) {
				mTaken = true;
				return this;
			}
			// Cut along the longer leftover, so child A fits the source exactly on one side.
			if (mWidth - pWidth > mHeight - pHeight) {
				mChildA = new Node(mX, mY, pWidth, mHeight);
				mChildB = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
			} else {
				mChildA = new Node(mX, mY, mWidth, pHeight);
				mChildB = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
			}
			return mChildA.insert(pWidth, pHeight);
		}
	}
}
