/*
 * Applies a speech-recognition outcome (a voice command, the recognized text and a cancelled flag)
 * to the product screen. When the panel shows a shopping item, the text goes into the active field
 * of the ShoppingItemInfoView. A cancel clears that field, and a mapped command clears it and may
 * then move focus or save. Plain text is written in, with the custom-price field parsed as a
 * spoken price. Otherwise a SAVE command submits the checklist item and any other result becomes
 * the product info text. Unless cancelled, the ProductInfoView's input state is reset at the end.
 */
package app.product;

import android.text.Editable;
import android.widget.EditText;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;
import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

import app.imaging.AppUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpeechResultHandler extends Lambda implements Function3 {
	public final ProductInfoView productInfoView;
	public final ShoppingItemInfoView shoppingItemInfoView;
	
	@Override
	public java.lang.Object invoke(java.lang.Object commandArg, java.lang.Object resultArg, java.lang.Object cancelledArg) {
		SpeechRecognitionView.VoiceCommand command = (SpeechRecognitionView.VoiceCommand)commandArg;
		java.lang.String result = (java.lang.String)resultArg;
		boolean cancelled = (Boolean)cancelledArg;
		Intrinsics.checkNotNullParameter(result, "result");
		// Every branch leaves this labeled block, by break or by falling out, so the final
		// updateInputState step runs on all paths.
		handling: {
			if (this.productInfoView.panelState.showsShoppingItem()) {
				ShoppingItemInfoView infoView = this.shoppingItemInfoView;
				Intrinsics.checkNotNullParameter(result, "result");
				// On cancel the active field's text is cleared and activeEditText is kept.
				if (cancelled) {
					android.widget.EditText editText = infoView.activeEditText;
					if (editText != null) {
						android.text.Editable text = editText.getText();
						if (text != null) {
							text.clear();
						}
					}
				}
				else {
					android.widget.EditText editText = infoView.activeEditText;
					java.lang.Integer fieldId;
					if (editText == null) {
						fieldId = null;
					}
					else {
						fieldId = editText.getId();
					}
					// Commands are honored only when a field is active. The enum switch map turns
					// the command into a case number, with -1 standing for no command.
					if (fieldId != null) {
						int commandType;
						if (command == null) {
							commandType = -1;
						}
						else {
							commandType = ShoppingItemInfoView.RecognitionStateMap.$EnumSwitchMapping$0[command.ordinal()];
						}
						// All three mapped commands first empty the active field. Focus then moves
						// to the next empty field (1), nothing more happens (2), or the save
						// callback runs (3). These paths skip the reset of activeEditText further
						// down.
						if (commandType == 1) {
							android.widget.EditText target = infoView.activeEditText;
							if (target != null) {
								target.setText("");
							}
							infoView.focusNextEmptyField(fieldId);
							break handling;
						}
						if (commandType == 2) {
							android.widget.EditText target = infoView.activeEditText;
							if (target != null) {
								target.setText("");
							}
							break handling;
						}
						if (commandType == 3) {
							android.widget.EditText target = infoView.activeEditText;
							if (target != null) {
								target.setText("");
							}
							infoView.onSaveBtnClick.invoke();
							break handling;
						}
					}
					boolean filled;
					// Blank text fills nothing. Any field other than the custom price gets the
					// text passed through AppUtils.capitalizeFirst and counts as filled.
					if (!StringsKt.isBlank(result)) {
						if (fieldId == null || fieldId.intValue() != R.id.et_custom_price) {
							android.widget.EditText target = infoView.activeEditText;
							if (target != null) {
								target.setText(AppUtils.capitalizeFirst(result));
							}
							filled = true;
						}
						else {
							Intrinsics.checkNotNullParameter(result, "<this>");
							// Spoken prices: "50 cent" -> 0.5, "3 49" -> 3.49, "349" -> 3.49, "349 euro" -> 349
							java.lang.Float price;
							// Each path through this block sets price once, and a null price
							// leaves the field untouched.
							parsing: {
								if (!StringsKt.isBlank(result)) {
									// The cent form is checked first because letters are stripped
									// below, which would turn "50 cent" into a plain 50.
									Pattern centAmount = Pattern.compile("(?i)\\s*\\d+\\s*cent.*");
									Intrinsics.checkNotNullExpressionValue(centAmount, "Pattern.compile(pattern)");
									if (!centAmount.matcher(result).matches()) {
										// Commas become dots so that "3,49" parses like "3.49".
										java.lang.String normalized = StringsKt.replace(StringsKt.trim((CharSequence)result).toString(), ",", ".", false);
										Pattern invalidChars = Pattern.compile("[^.0123456789\\s]");
										Intrinsics.checkNotNullExpressionValue(invalidChars, "Pattern.compile(pattern)");
										// Every character other than digits, dots and whitespace
										// is dropped, so "349 euro" becomes "349 " with its
										// trailing space.
										java.lang.String digits = invalidChars.matcher(normalized).replaceAll("");
										Intrinsics.checkNotNullExpressionValue(digits, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
										Pattern whitespace = Pattern.compile("\\s+");
										Intrinsics.checkNotNullExpressionValue(whitespace, "Pattern.compile(pattern)");
										Matcher matcher = whitespace.matcher(digits);
										List parts;
										// Splits on runs of whitespace: "3 49" gives ["3", "49"],
										// "349 " gives ["349", ""], and text without whitespace
										// stays one piece.
										if (!matcher.find()) {
											parts = CollectionsKt.listOf(digits.toString());
										}
										else {
											ArrayList pieces = new ArrayList<>(10);
											int start = 0;
											do {
												pieces.add(digits.subSequence(start, matcher.start()).toString());
												start = matcher.end();
											} while (matcher.find());
											pieces.add(digits.subSequence(start, digits.length()).toString());
											parts = pieces;
										}
										if (parts.isEmpty()) {
											price = null;
										}
										else {
											java.lang.String first = (java.lang.String)parts.get(0);
											price = StringsKt.toFloatOrNull(first);
											// A first piece with a dot, such as "12.50", is taken
											// as the price directly (12.5). Otherwise it must be a
											// whole number, or the price is null, as for the empty
											// piece left by text with no digits.
											if (price == null || !StringsKt.contains(first, ".", false)) {
												java.lang.Integer whole = StringsKt.toIntOrNull(first);
												if (whole == null) {
													price = null;
												}
												else {
													int euros = whole;
													// An optional second piece is read as cents; an
													// empty or non-numeric piece counts as absent.
													java.lang.String second = (java.lang.String)CollectionsKt.getOrNull(parts, 1);
													java.lang.Integer cents;
													if (second == null) {
														cents = null;
													}
													else {
														cents = StringsKt.toIntOrNull(second);
													}
													// A whole number of 100 or more with no cents part
													// is read as cents unless the text names euros. "349
													// euro" gives 349, while "349" alone continues
													// below.
													if (euros >= 100 && cents == null) {
														Pattern euroPattern = Pattern.compile("(?i)eur|euro|\u20ac");
														Intrinsics.checkNotNullExpressionValue(euroPattern, "Pattern.compile(pattern)");
														if (euroPattern.matcher(result).find()) {
															price = (float)euros;
															break parsing;
														}
													}
													float value;
													// "349" gives 349 / 100 = 3.49, "3 49" gives 49 /
													// 100 + 3 = 3.49, and "5" stays 5.0. Cents are added
													// as given, so "3 5" yields 3.05.
													if (euros >= 100 && cents == null) {
														value = (float)euros / 100;
													}
													else if (cents != null) {
														value = cents.intValue() / 100.0F + euros;
													}
													else {
														value = euros;
													}
													price = value;
												}
											}
										}
									}
									else {
										// Removes "cent" and everything after it, then parses the
										// rest. "50 cent" gives 50 / 100 = 0.5, and an unparsable
										// amount gives null.
										Pattern centSuffix = Pattern.compile("(?i)\\s*cent.*");
										Intrinsics.checkNotNullExpressionValue(centSuffix, "Pattern.compile(pattern)");
										java.lang.String amount = centSuffix.matcher(result).replaceAll("");
										Intrinsics.checkNotNullExpressionValue(amount, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
										java.lang.Float centValue = StringsKt.toFloatOrNull(StringsKt.trim((CharSequence)StringsKt.replace(amount, ",", ".", false)).toString());
										if (centValue == null) {
											price = null;
										}
										else {
											price = centValue / 100;
										}
									}
								}
								else {
									price = null;
								}
							}
							if (price == null) {
								filled = false;
							}
							else {
								android.widget.EditText target = infoView.activeEditText;
								if (target != null) {
									// The parsed float goes through AppUtils.formatFloat with 2
									// before it is written into the field.
									target.setText(AppUtils.formatFloat(price, 2));
								}
								filled = true;
							}
						}
					}
					else {
						filled = false;
					}
					// The active field is released after every plain-text result. Focus moves to
					// the next empty field only when something was written, so blank text or an
					// unparsable price does not advance it.
					infoView.activeEditText = null;
					if (filled && fieldId != null) {
						infoView.focusNextEmptyField(fieldId);
					}
				}
			}
			else if (command == SpeechRecognitionView.VoiceCommand.SAVE) {
				// Outside the shopping-item panel, SAVE submits the checklist item, and any other
				// result replaces the text of et_product_info even when cancelled.
				this.productInfoView.submitChecklistItem();
			}
			else {
				((EditText)this.productInfoView.findViewById(R.id.et_product_info)).setText(AppUtils.capitalizeFirst(result));
			}
		}
		if (!cancelled) {
			ProductInfoView.updateInputState(this.productInfoView, false, 1);
		}
		return Unit.INSTANCE;
	}
	
	public SpeechResultHandler(ProductInfoView productInfoView, ShoppingItemInfoView shoppingItemInfoView) {
		super(3);
		this.productInfoView = productInfoView;
		this.shoppingItemInfoView = shoppingItemInfoView;
	}
}
