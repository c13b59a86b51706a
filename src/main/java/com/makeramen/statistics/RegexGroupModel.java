/*
 * Exposes the groups of a regex Matcher to FreeMarker templates as a read-only sequence: index 0
 * is the whole match, each further index a capture group.
 */
package com.makeramen.statistics;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateSequenceModel;
import freemarker.core._TemplateModelException;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModelException;

import java.util.regex.Matcher;

public class RegexGroupModel
  implements TemplateSequenceModel
{
  public final Matcher matcher;
  
  public RegexGroupModel(RegexSupport.MatchModel matchModel, Matcher matcher)
  {
    this.matcher = matcher;
  }
  
  @Override
  public TemplateModel get(int index)
    throws TemplateModelException
  {
    // Matcher failures, such as no successful match or an index past the last group, surface as
    // template exceptions.
    try
    {
      return new SimpleScalar(this.matcher.group(index));
    }
    catch (Exception e)
    {
      throw new _TemplateModelException(e, new Object[] { "Failed to read match group" });
    }
  }
  
  @Override
  public int size()
    throws TemplateModelException
  {
    try
    {
      // Counts group 0 too, e.g. pattern (a)(b) gives size 3.
      return 1 + this.matcher.groupCount();
    }
    catch (Exception e)
    {
      throw new _TemplateModelException(e, new Object[] { "Failed to get match group count" });
    }
  }
}
