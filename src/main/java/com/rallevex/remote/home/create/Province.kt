/*
 * A City subtype with no members of its own, distinguishable by class.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.entity.City

class Province : City()
