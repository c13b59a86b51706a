/*
 * Template node for a #{...} interpolation. render evaluates the expression to a Number, formats
 * it with a locale-specific NumberFormat and writes the text to the environment's output. The
 * format is cached along with the locale it was built for, rebuilt under the node's lock when the
 * environment locale differs, and then used under its own lock. The fraction-digit range from the
 * three-argument constructor shapes both the formatting and the m/M suffix of the template text.
 */
package com.makeramen.statistics;

import freemarker.template.utility.StringUtil;
import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * An interpolation (#{...}) Node.
 */
public final class NumberNode extends TemplateNode {
  public final ExpressionNode expression;
  public final boolean hasRange;
  public final int minFractionDigits;
  public final int maxFractionDigits;
  /**
   * Volatile, so a render outside the lock sees a fully built pair; the format and locale are
   * swapped as one object so they cannot mismatch.
   */
  public volatile CachedFormat cachedFormat;

  public static class CachedFormat {
    public final NumberFormat numberFormat;
    public final Locale locale;

    public CachedFormat(NumberFormat numberFormat, Locale locale) {
      this.numberFormat = numberFormat;
      this.locale = locale;
    }
  }

  public NumberNode(ExpressionNode expression) {
    this.expression = expression;
    this.hasRange = false;
    this.minFractionDigits = 0;
    this.maxFractionDigits = 0;
  }

  @Override
  public void render(Environment env) throws TemplateException, IOException {
    Number num = this.expression.evaluate(env);
    CachedFormat cached = cachedFormat;
    // This is the fast path with no lock; the recheck inside the lock stops concurrent renders
    // from each building a format.
    if (cached == null || !cached.locale.equals(env.getLocale())) {
      synchronized (this) {
        cached = cachedFormat;
        if (cached == null || !cached.locale.equals(env.getLocale())) {
          NumberFormat format = NumberFormat.getNumberInstance(env.getLocale());

          if (hasRange) {
            format.setMinimumFractionDigits(minFractionDigits);
            format.setMaximumFractionDigits(maxFractionDigits);
          } else {
            // With no range, no fraction digits are forced and up to 50 are kept, so 2.5 prints as
            // 2.5 and 3.0 prints as 3.
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(50);
          }

          // Grouping is off, so 12345 prints as 12345 with no locale separator.
          format.setGroupingUsed(false);

          cachedFormat = new CachedFormat(format, env.getLocale());
          cached = cachedFormat;
        }
      }
    }

    // The cached NumberFormat is shared by every thread that renders this node, and is not
    // thread-safe.
    String formatted;
    synchronized (cached.numberFormat) {
      formatted = cached.numberFormat.format(num);
    }
    env.getOut().write(formatted);
  }

  public NumberNode(ExpressionNode expression, int minFractionDigits, int maxFractionDigits)  {
    this.expression = expression;
    this.hasRange = true;
    this.minFractionDigits = minFractionDigits;
    this.maxFractionDigits = maxFractionDigits;
  }

  @Override
  public String toTemplateString(boolean canonical, boolean escapeTextStaticConent) {
    StringBuffer buf = new StringBuffer("#{");
    String canonicalExpr = expression.getCanonicalForm();
    buf.append(escapeTextStaticConent ? StringUtil.FTLStringLiteralEnc(canonicalExpr, '"') : canonicalExpr);
    // With a range of 1 to 3, the text reads #{expr ; m1M3}.
    if (hasRange) {
      buf.append(" ; ").append("m").append(minFractionDigits).append("M").append(maxFractionDigits);
    }
    buf.append("}");
    return buf.toString();
  }

  @Override
  public String getNodeDescription() {
    return "#{...}";
  }

  @Override
  public boolean isDynamic() {
    return true;
  }

  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public int getChildCount() {
    // Three children are reported even for nodes without a range, whose digit children are then
    // both 0.
    return 3;
  }

  @Override
  public Object getChild(int index) {
    switch (index) {
      case 0:
        return expression;
      case 1:
        return new Integer(minFractionDigits);
      case 2:
        return new Integer(maxFractionDigits);
      default:
        throw new IndexOutOfBoundsException();
    }
  }

  @Override
  public ParameterRole getChildRole(int index) {
    switch (index) {
      case 0:
        return ParameterRole.EXPRESSION;
      case 1:
        return ParameterRole.MIN_FRACTION_DIGITS;
      case 2:
        return ParameterRole.MAX_FRACTION_DIGITS;
      default:
        throw new IndexOutOfBoundsException();
    }
  }
}
