/*
 * The empty WriteService, which Dagger can build through its injectable constructor.
 */
package com.zenridor.reads.write.service.impl

import com.zenridor.reads.write.service.WriteService
import javax.inject.Inject

class WriteServiceImpl @Inject constructor() : WriteService
