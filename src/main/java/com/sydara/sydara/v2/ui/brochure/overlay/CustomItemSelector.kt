package com.sydara.sydara.v2.ui.brochure.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.animation.DimOverlayView
import app.animation.OverlayUpdateListener
import app.brochure.cache.BrochureTile
import app.common.dpToPx
import kotlin.math.min

/**
 * The free selection that the user draws on one brochure page of [view] to add what it shows as a
 * custom item. All rects are in the viewer's content coordinates (the canvas is translated before
 * [draw]); the selection never leaves the bounds of its page ([pageBounds]). While a selection
 * stands, everything outside it is dimmed.
 */
class CustomItemSelector(context: Context, val view: View) : DimOverlayView(context) {

	/** The ordinals are the touch handling's: 3 moves the selection, 4 to 11 drag an edge or corner. */
	enum class State {
		NONE,
		GROWING,
		PREVIEWING,
		MOVING,
		DRAGGING_RIGHT,
		DRAGGING_RIGHT_BOTTOM,
		DRAGGING_RIGHT_TOP,
		DRAGGING_TOP,
		DRAGGING_LEFT,
		DRAGGING_LEFT_BOTTOM,
		DRAGGING_LEFT_TOP,
		DRAGGING_BOTTOM
	}

	/**
	 * Told of every change of [state] (not of a repeated one). What it returns is ignored; the type
	 * lets a Java Function1 (the flip tool's OverlayStateLambda) stand here.
	 */
	var onSelectionChanged: (State) -> Any? = {}

	var state: State = State.NONE
		set(value) {
			if (field != value) {
				field = value
				onSelectionChanged(value)
				view.postInvalidateOnAnimation()
			}
		}

	val selectionRect = RectF()
	/** The selection grown by [handleSize] on each side; the touch handling fills it. */
	val touchArea = RectF()
	val pageBounds = RectF()
	var selectedPage: BrochureTile? = null
	var lastTouchX = 0f
	var lastTouchY = 0f
	var resizeAnimator: ValueAnimator? = null
	val handleSize: Float = context.dpToPx(24)
	/** Half the height that a new selection grows to; it is 1.5 times as wide. */
	private val startHalfHeight: Float = context.dpToPx(60)
	private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = paint.color }

	fun isActive(): Boolean = state != State.NONE

	override fun isDimmed(): Boolean = isActive()

	/**
	 * Starts a selection around ([x], [y]) on [page]. Animated, it grows from nothing (state
	 * GROWING) and then previews; else it stands at full size at once. The size is cut down to fit
	 * the page.
	 */
	fun startSelection(x: Float, y: Float, page: BrochureTile, animate: Boolean) {
		val bounds = page.bounds ?: return
		resizeAnimator?.cancel()
		selectedPage = page
		pageBounds.set(bounds)
		val halfHeight = min(startHalfHeight, min(bounds.height() / 2, bounds.width() / 3))
		if (!animate) {
			setSelection(x, y, 1.5f * halfHeight, halfHeight)
			state = State.PREVIEWING
			return
		}
		state = State.GROWING
		val animator = ValueAnimator.ofFloat(0f, halfHeight)
		animator.duration = 300L
		animator.addUpdateListener(OverlayUpdateListener(this, x, y))
		animator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				if (state == State.GROWING) {
					state = State.PREVIEWING
				}
				if (resizeAnimator === animation) {
					resizeAnimator = null
				}
			}
		})
		resizeAnimator = animator
		animator.start()
	}

	/** Centres the selection on ([centerX], [centerY]), shifted so that it stays on its page. */
	fun setSelection(centerX: Float, centerY: Float, halfWidth: Float, halfHeight: Float) {
		val x = centerX.coerceAtLeast(pageBounds.left + halfWidth).coerceAtMost(pageBounds.right - halfWidth)
		val y = centerY.coerceAtLeast(pageBounds.top + halfHeight).coerceAtMost(pageBounds.bottom - halfHeight)
		moveTo(x, y, halfWidth, halfHeight)
	}

	fun moveTo(centerX: Float, centerY: Float, halfWidth: Float, halfHeight: Float) {
		selectionRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
		view.postInvalidateOnAnimation()
	}

	/**
	 * Moves the edges by the given amounts, each kept on the page. An edge may cross the opposite
	 * one: the touch handling drops such a selection when the finger lifts.
	 */
	fun resize(left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) {
		selectionRect.left = (selectionRect.left + left).coerceIn(pageBounds.left, pageBounds.right)
		selectionRect.top = (selectionRect.top + top).coerceIn(pageBounds.top, pageBounds.bottom)
		selectionRect.right = (selectionRect.right + right).coerceIn(pageBounds.left, pageBounds.right)
		selectionRect.bottom = (selectionRect.bottom + bottom).coerceIn(pageBounds.top, pageBounds.bottom)
		view.postInvalidateOnAnimation()
	}

	/**
	 * The layout has placed the pages anew at [scale]: the selection keeps its place on its page,
	 * in the page's new bounds. A page without bounds ends the selection.
	 */
	fun onScaleChanged(scale: Float) {
		val page = selectedPage ?: return
		val bounds = page.bounds
		if (bounds == null || scale <= 0f) {
			clear()
			return
		}
		if (pageBounds.width() > 0f && pageBounds.height() > 0f) {
			val sx = bounds.width() / pageBounds.width()
			val sy = bounds.height() / pageBounds.height()
			selectionRect.set(
				bounds.left + (selectionRect.left - pageBounds.left) * sx,
				bounds.top + (selectionRect.top - pageBounds.top) * sy,
				bounds.left + (selectionRect.right - pageBounds.left) * sx,
				bounds.top + (selectionRect.bottom - pageBounds.top) * sy
			)
		}
		pageBounds.set(bounds)
	}

	/** Drops the selection. */
	fun clear() {
		resizeAnimator?.cancel()
		resizeAnimator = null
		selectedPage = null
		selectionRect.setEmpty()
		state = State.NONE
	}

	/** Dims all but the selection, outlines it and marks its corners as handles. */
	override fun draw(canvas: Canvas) {
		if (!isDimmed()) {
			return
		}
		rect = selectionRect
		buildRoundRect(path, selectionRect)
		super.draw(canvas)
		val radius = handleSize / 4
		canvas.drawCircle(selectionRect.left, selectionRect.top, radius, handlePaint)
		canvas.drawCircle(selectionRect.right, selectionRect.top, radius, handlePaint)
		canvas.drawCircle(selectionRect.left, selectionRect.bottom, radius, handlePaint)
		canvas.drawCircle(selectionRect.right, selectionRect.bottom, radius, handlePaint)
	}
}
