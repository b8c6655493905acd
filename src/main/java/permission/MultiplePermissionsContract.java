/*
 * Holds two separate pieces. One is a recursive search that gathers classes in a declaration scope
 * whose parent types refer to a given class; the other is a result parser that turns a permission
 * request's reply intent into a map from permission name to granted flag. The search writes into a
 * caller-supplied insertion-ordered set, so a class found more than once is kept once, in
 * first-found order. The parser reads the two androidx permission extras and returns an empty map
 * whenever the result is not OK or data is missing.
 */
package permission;

import android.content.Intent;

import androidx.activity.result.c_2;

import collections.IntArrayMerger;
import collections.IntArrayUtils;
import collections.SetUtils;

import declarations.AliasDeclaration;
import declarations.ClassDeclaration;
import declarations.ClassifierDeclaration;
import declarations.Declaration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import lookup.LookupOrigin;

import model.ClassModel;

import naming.DeclarationName;

import resolve.TypeChecks;

import runtime.Checks;

import scopes.DeclarationScope;
import scopes.KindFilter;
import scopes.LookupScope;

import types.TypeRef;

public final class MultiplePermissionsContract extends c_2 {
    // Adds every class of the scope that has baseClass among its parent types; descends into inner classes when recursive.
    public static final void collectInnerClasses(ClassModel baseClass, LinkedHashSet result, DeclarationScope scope, boolean recursive) {
        ClassDeclaration refined;
        // Only classifier kinds are requested, and the filter below then drops anything that is
        // not a class declaration.
        Collection<Declaration> contributed = (Collection<Declaration>) LookupScope.Defaults.getDeclarations(scope, KindFilter.CLASSIFIERS, 2);
        ArrayList classes = new ArrayList();
        for (Object obj : contributed) {
            if (((Declaration) obj) instanceof ClassDeclaration) {
                classes.add(obj);
            }
        }
        Iterator it = classes.iterator();
        while (it.hasNext()) {
            ClassDeclaration classDeclaration = (ClassDeclaration) ((Declaration) it.next());
            // A declaration that needsLookup is fetched again by name from the scope; an alias
            // found there is replaced by its target class, and any other result leaves refined
            // null.
            if (classDeclaration.needsLookup()) {
                DeclarationName name = classDeclaration.getName();
                Checks.checkValue(name, "descriptor.name");
                ClassifierDeclaration classifier = scope.findClassifier(name, LookupOrigin.WHEN_GET_ALL_DESCRIPTORS);
                if (classifier instanceof ClassDeclaration) {
                    refined = (ClassDeclaration) classifier;
                } else if (classifier instanceof AliasDeclaration) {
                    refined = ((AliasDeclaration) classifier).getTargetClass();
                } else {
                    refined = null;
                }
            } else {
                refined = classDeclaration;
            }
            // Unresolved entries are skipped entirely, so their inner classes are never searched
            // either.
            if (refined == null) {
                continue;
            } else {
                int marker = TypeChecks.MARKER;
                Iterator it2 = refined.getTypeInfo().getParentTypes().iterator();
                boolean matches = false;
                // The loop stops at the first parent type that refers to baseClass; one match is
                // enough.
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    TypeRef parentType = (TypeRef) it2.next();
                    if (TypeChecks.refersTo(parentType, baseClass)) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    result.add(refined);
                }
                // Descent happens whether or not the class matched, so a nested subclass of
                // baseClass is found even inside a non-matching outer class.
                if (recursive) {
                    DeclarationScope innerScope = refined.getUnsubstitutedInnerClassesScope();
                    Checks.checkValue(innerScope, "refinedDescriptor.unsubstitutedInnerClassesScope");
                    collectInnerClasses(baseClass, result, innerScope, recursive);
                }
            }
        }
    }

    @Override
    public Object C(Intent intent, int i) {
        Map map;
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, gives an empty map.
        if (i == -1) {
            if (intent == null) {
                map = IntArrayMerger.emptyMap();
                return map;
            }
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // If either array is absent, the result is an empty map rather than a partial one.
            if (intArrayExtra != null && stringArrayExtra != null) {
                ArrayList grants = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    // A grant result of 0 is PackageManager.PERMISSION_GRANTED, and every other
                    // value becomes false. Example: permissions [CAMERA, RECORD_AUDIO] with
                    // results [0, -1] are paired by index into CAMERA=true, RECORD_AUDIO=false.
                    grants.add(Boolean.valueOf(grantResult == 0));
                }
                return IntArrayMerger.toMap(SetUtils.zip(IntArrayUtils.asList(stringArrayExtra), grants));
            }
            return IntArrayMerger.emptyMap();
        }
        map = IntArrayMerger.emptyMap();
        return map;
    }
}
