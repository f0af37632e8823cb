/*
 * An interface with no members, so any class can serve as a WriteService.
 */
package com.zenridor.reads.write.service

interface WriteService
