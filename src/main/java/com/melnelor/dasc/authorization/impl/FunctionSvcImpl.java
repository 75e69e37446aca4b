/*
 * Returns functions from the cached tree of all functions in FunctionDmn, either below a given
 * function or from the top. The result is limited by depth and, optionally, to one app, and is
 * sorted by sortNo.
 */
package com.melnelor.dasc.authorization.impl;

import com.melnelor.bdf.base.common.filter.AbstractFilter;
import com.melnelor.bdf.base.common.filter.Filter;
import com.melnelor.bdf.base.common.filter.TrueFilter;
import com.melnelor.bdf.base.common.tree.Tree;
import com.melnelor.bdf.util.base.StringUtil;
import com.melnelor.dasc.authorization.api.FunctionDmn;
import com.melnelor.dasc.authorization.api.FunctionSvc;
import com.melnelor.dasc.authorization.impl.jpa.FunctionEntity;
import com.melnelor.dcc.security.api.authorization.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FunctionSvcImpl implements FunctionSvc {

	@Autowired
	FunctionDmn functionDmn;


	@Override
	public List<Function> getChildren(String parentGuid, int childrenLevel, boolean containSelf, String appGuid) {
		// A blank parentGuid leaves parent null, and the search then starts at the top of the
		// tree.
		FunctionEntity parent = null;
		if (!StringUtils.isBlank(parentGuid)) {
			parent = functionDmn.loadByGuid(parentGuid);
		}
		// A negative level yields an empty list, but only after the parent has already been
		// loaded.
		if (childrenLevel < 0) {
			return new ArrayList<Function>();
		}


		Tree<Function, String> allFunctionTree = functionDmn.TreeAllFunction();


		Filter filter = null;
		if (StringUtil.isBlank(appGuid)) {

			filter = TrueFilter.TRUE;
		} else {
			// When an app guid is given, only nodes whose function has that appGuid are accepted;
			// a null node is rejected.
			filter = new AbstractFilter<Tree<Function, String>>() {
				@Override
				public boolean accept(Tree<Function, String> node) {
					return node == null ? false : appGuid.equals(node.getData().getAppGuid());
				}
			};

		}

		if (parent != null/*父节点不是顶结点*/) {
			// Moves to the parent's subtree so that the depth counts from that function.
			allFunctionTree = allFunctionTree.get(parentGuid);
		}
		// A childrenLevel of 0 is passed on as -1, and other non-negative levels are passed as
		// they are; for example, 2 stays 2.
		List<Function> functions = allFunctionTree.filterToDatas(filter, childrenLevel == 0 ? -1 : childrenLevel, containSelf);
		// Collections.sort is stable, so functions with equal sortNo, or with null treated as 0,
		// keep the order in which the tree returned them.
		Collections.sort(functions, getSortor());
		return functions;
	}

	private Comparator<Function> getSortor() {
		return new Comparator<Function>() {
			@Override
			public int compare(Function o1, Function o2) {
				int numO1 = o1.getSortNo() == null ? 0 : o1.getSortNo().intValue();
				int numO2 = o2.getSortNo() == null ? 0 : o2.getSortNo().intValue();
				return numO1 - numO2;
			}
		};
	}

}
